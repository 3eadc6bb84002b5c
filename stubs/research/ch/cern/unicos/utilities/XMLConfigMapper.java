package research.ch.cern.unicos.utilities;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the host wizard framework: an application file (UnicosApplication.xml), read and written. A value is
 * found by a colon path of element names below ConfigInfo, ApplicationParameters or TechnicalParameters; a missing
 * element gives null.
 */
public class XMLConfigMapper {

  private final File file;

  private final Document document;

  public XMLConfigMapper(File file) throws Exception {
    this.file = file;
    document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
  }

  public File getFile() {
    return file;
  }

  public String getConfigInfoParameter(String name) {
    return getParameter("ConfigInfo:" + name);
  }

  public String getApplicationParameter(String path) {
    return getParameter("ApplicationParameters:" + path);
  }

  public String getTechnicalParameter(String path) {
    return getParameter("TechnicalParameters:" + path);
  }

  /**
   * Sets a technical parameter, adding the elements of its path that are missing.
   */
  public synchronized void setTechnicalParameter(String path, String value) {
    Element element = document.getDocumentElement();
    for (String name : ("TechnicalParameters:" + path).split(":")) {
      Element child = getChild(element, name);
      element = child != null ? child : (Element) element.appendChild(document.createElement(name));
    }
    element.setTextContent(value);
  }

  public synchronized void saveXML() {
    try {
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
    } catch (TransformerException e) {
      throw new IllegalStateException(file + ": " + e.getMessage(), e);
    }
  }

  private synchronized String getParameter(String path) {
    Element element = document.getDocumentElement();
    for (String name : path.split(":")) {
      element = getChild(element, name);
      if (element == null) {
        return null;
      }
    }
    return element.getTextContent().trim();
  }

  private static Element getChild(Element parent, String name) {
    for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (node instanceof Element && node.getNodeName().equals(name)) {
        return (Element) node;
      }
    }
    return null;
  }
}

package research.ch.cern.unicos.plugins.reverseengineering;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.utilities.AbsolutePathBuilder;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.SpecsChangeListener;
import research.ch.cern.unicos.wizard.components.IncompatibleSpecsIcon;

/**
 * The Class ReverseSpecsChangeListener.
 * Check if the instances currently present is still valid (the instances files has not changed)
 */
public class ReverseSpecsChangeListener extends SpecsChangeListener {

    /** The reverse plugins supported. */
    private String[] reverseTypes = {"WinCCOA"};

    /**
     * Instantiates a new reverse specs change listener.
     *
     * @param config the configuration mapper
     * @param plugins the plugin ids
     */
    public ReverseSpecsChangeListener(XMLConfigMapper config, Set<String> plugins) {
        super(config, plugins);
    }
    
    /**
     * Runs the SpecsChangeListener by periodically checking the configuration file for changes
     */
    public void run() {
        // Each call starts a new thread and stores it in the inherited thread field. The thread
        // polls every 10 seconds until it is interrupted.
        thread = new Thread(new Runnable() {
            
            /**
             * Runs the SpecsChangeListener, by checking if the last instances file modification date stored in the configuration file
             * is the same as the last modification date of the instance Excel file.
             * This is done periodically (10 s)
             */
            @Override
            public void run() {
                try {
                    XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
                    /*
                     * For each plug-in type keep the added icon (if not already
                     * added).
                     */
                    Map<String, IncompatibleSpecsIcon> pluginsIconMap = new HashMap<String, IncompatibleSpecsIcon>();
                    // There is one icon per reverse type, looked up as "ReverseEngineering" +
                    // type, for example ReverseEngineeringWinCCOA. A null icon is stored as is and
                    // skipped later.
                    for (String reverseType : reverseTypes) {
                        IncompatibleSpecsIcon icon = IncompatibleSpecsIcon.getIncompatibleSpecsIcon("ReverseEngineering" + reverseType);
                        pluginsIconMap.put(reverseType, icon);
                    }
                    /*
                     * Run the listener.
                     */
                    try {
                        while (!Thread.currentThread().isInterrupted()) {
                            // The mapper is re-read each cycle so a newly loaded application is
                            // picked up. While it is null no check is made, but the loop still
                            // sleeps.
                            config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
                            if (config != null) {
                                /*
                                 * Retrieve the generation instances path and
                                 * name.
                                 */
                                String specsFileName = config.getApplicationParameter("GeneralData:InstancesConfigurationFileName");
                                // Only the configured name is compared with the stored one. The
                                // resolved absolute path is used only to read the modification
                                // time.
                                String specsFilePath = AbsolutePathBuilder.getApplicationPathParameter("GeneralData:InstancesConfigurationFileName");
                                
                                File specsFile = new File(specsFilePath);
                                // File.lastModified gives 0 when the file is missing, so the
                                // calendar holds the epoch and normally differs from the stored
                                // date.
                                long specsFileLastModified = specsFile.lastModified();
                                GregorianCalendar calendar = new GregorianCalendar();
                                calendar.setTimeInMillis(specsFileLastModified);
                                /*
                                 * Retrieve the instances last modified date.
                                 */
                                XMLGregorianCalendar xmlCalendar = null;
                                try {
                                    // The stored InstancesLastModified value is compared as text
                                    // with this calendar's string form. It must be written in the
                                    // same lexical form, including milliseconds and zone offset,
                                    // or it never matches.
                                    xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
                                    
                                    // The keys are built per type, for example
                                    // ReverseEngineering:Sources:WinCCOA:GenerationInfo:InstancesLastModified.
                                    for (String reverseType : reverseTypes) {
                                        /*
                                         * For each plug-in type get the old
                                         * instances file path and change date.
                                         */
                                        String generationFile = config.getTechnicalParameter("ReverseEngineering:Sources:"
                                                + reverseType + ":GenerationInfo:InstancesConfigurationFileName");
                                        String lastModified = config.getTechnicalParameter("ReverseEngineering:Sources:"
                                                + reverseType + ":GenerationInfo:InstancesLastModified");
                                        
                                        // A null icon means this type has no indicator, so nothing
                                        // is shown or hidden.
                                        IncompatibleSpecsIcon icon = pluginsIconMap.get(reverseType);
                                        /*
                                         * If the icon for this plug-in already
                                         * added.
                                         */
                                        if (icon != null) {
                                            /*
                                             * If not specified, it means that
                                             * the plug-in has not been yet used
                                             * for this instances file.
                                             */
                                            if (generationFile == null || generationFile.equals("") || lastModified == null || lastModified.equals("")) {
                                                // A stored name or date that is missing or empty
                                                // means reverse engineering has not yet run for this
                                                // type, so there is nothing to compare.
                                                icon.setVisible(false);
                                            } else {
                                                // The name match ignores case, but the date must
                                                // match exactly. A null configured file name throws
                                                // here, and the outer handler then ends the polling.
                                                if (specsFileName.equalsIgnoreCase(generationFile) && xmlCalendar.toString().equals(lastModified)) {
                                                    /*
                                                     * If the files are equal,
                                                     * means that it has not
                                                     * changed, so hide it.
                                                     */
                                                    icon.setVisible(false);
                                                } else {
                                                    /*
                                                     * If the files are not
                                                     * equal , means that it has
                                                     * changed.
                                                     */
                                                    icon.setVisible(true);
                                                }
                                            }
                                        }
                                    }
                                } catch (DatatypeConfigurationException e) {
                                    // A factory failure skips only this cycle, and polling
                                    // continues after the sleep.
                                    e.printStackTrace();
                                }
                            }
                            // This task is periodically done every 10 seconds
                            Thread.sleep(10000);

                        }
                    } catch (InterruptedException e) {
                        // An interrupt during sleep ends the thread quietly. The loop condition
                        // covers an interrupt that arrives between sleeps.
                        return;
                    }
                } catch (Exception e) {
                    // Any other exception is logged as a warning and ends the thread, with no
                    // restart here.
                    UABLogger.getLogger("UABLogger").log(Level.WARNING, "SpecsChangeListener error: " + e.getMessage());
                    e.printStackTrace();
                }
            }

        }, "SpecsChangeListenerThread");
        thread.start();
    }

}

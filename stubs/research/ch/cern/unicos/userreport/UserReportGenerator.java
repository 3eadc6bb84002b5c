package research.ch.cern.unicos.userreport;

/**
 * Stand-in for the host wizard framework: the user report, of which only the frame title is kept.
 */
public class UserReportGenerator {

  /** The kinds of report entries. */
  public enum type {
    PROGRAM
  }

  private static final UserReportGenerator instance = new UserReportGenerator();

  private String frameTitle;

  public static UserReportGenerator getInstance() {
    return instance;
  }

  public void setFrameTitle(String frameTitle) {
    this.frameTitle = frameTitle;
  }
}

/*
 * Localized export error strings; the static block has NLS fill each public static String field
 * from the bundle named after this package, matching entries to fields by name.
 */
package app.export;

import org.eclipse.osgi.util.NLS;

public class ExportersMessages extends NLS {
  private static final String BUNDLE_NAME= ExportersMessages.class.getPackage().getName(); //$NON-NLS-1$
  public static String ExportersErrorMessages_dialogTialVersionMessageLimitReached;
  public static String ExportersErrorMessages_dialogTrialVersionTitle;
  public static String ExportersErrorMessages_messageErrorWhileSavingImage;

  static {
    NLS.initializeMessages(BUNDLE_NAME, ExportersMessages.class);
  }

  /**
   * Only static fields are used, so no instance is created.
   */
  private ExportersMessages() {
  }
}

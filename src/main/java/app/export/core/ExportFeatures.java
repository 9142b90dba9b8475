package app.export.core;

import app.export.render.ExportOperation;

/**
 * The features of the export that depend on the licence. No licence is installed, so the plug-in runs as its trial:
 * the overlay is always painted.
 */
public final class ExportFeatures
{
	private ExportFeatures()
	{
	}

	public static boolean isOverlayEnabled()
	{
		return true;
	}

	/**
	 * The notice follows the dialog setting; suppressing dialogs does not remove the overlay.
	 * 
	 * @return true, if the notice is to be shown
	 */
	public static boolean isNoticeEnabled()
	{
		return ExportOperation.shouldShowDialog();
	}
}

/*
 * Loads the export plug-in's localised strings into its static fields once, when the class is
 * first used.
 */
package app.export.render;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String	BUNDLE_NAME	= "app.export.render.messages";	//$NON-NLS-1$
	public static String		infoTitle;
	public static String		infoMessage;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}

/*
 * Fills the static string fields from this package's message bundle, matched by field name, when
 * the class is first initialized.
 */
package app.core.export.render;

import org.eclipse.osgi.util.NLS;

public class RenderMessages extends NLS
{
	private static final String	BUNDLE_NAME	= "app.core.export.render.messages";	//$NON-NLS-1$
	public static String		fileCopyError;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, RenderMessages.class);
	}

	private RenderMessages()
	{
	}
}

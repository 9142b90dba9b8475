/*
 * Fills the static string field from the core package's message bundle, matched by field name,
 * when the class is first initialized.
 */
package app.export.core;

import org.eclipse.osgi.util.NLS;

public class ExportMessages extends NLS
{
	private static final String	BUNDLE_NAME	= "app.export.core.messages";	//$NON-NLS-1$
	public static String		AbstractExportOperation_messageExportPageOf;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, ExportMessages.class);
	}

	private ExportMessages()
	{
	}
}

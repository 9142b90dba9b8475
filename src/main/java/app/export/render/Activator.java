package app.export.render;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the export plug-in.
 */
public class Activator extends Plugin
{
	/** The plug-in's id. */
	private static final String	PLUGIN_ID	= "app.export";	//$NON-NLS-1$

	/** The shared instance, set while the plug-in runs. */
	private static Activator	plugin;

	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception
	{
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault()
	{
		return plugin;
	}

	public static String getPluginId()
	{
		return PLUGIN_ID;
	}
}

/*
 * Paints an overlay before normal rendering when the overlay feature is enabled. The first time
 * this happens with the notice feature also on, it first opens an information dialog on the active
 * workbench window's shell. render always runs this step before delegating to the superclass, so
 * the overlay is drawn before anything the superclass renders.
 */
package app.export.render;

import app.export.core.ExportFeatures;
import app.export.diagram.graphics.DiagramRenderer;
import app.export.diagram.graphics.GraphicsProvider;
import app.export.diagram.graphics.RenderContext;

import org.eclipse.draw2d.Graphics;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Renderer that, when the overlay is enabled, shows an information dialog once and paints the overlay before
 * the regular rendering.
 */
public class InfoDialogRenderer extends DiagramRenderer
{
	/**
	 * Static, so the dialog opens at most once across all renderer instances, not once per
	 * renderer.
	 */
	private static boolean				warningShown	= false;

	public InfoDialogRenderer(RenderContext graphicsConfiguration)
	{
		super(graphicsConfiguration);
	}

	@Override
	public void render(int backgroundRGB, GraphicsProvider graphics2DProvider)
	{
		showInfoOnce(backgroundRGB, graphics2DProvider);
		super.render(backgroundRGB, graphics2DProvider);
	}

	private void showInfoOnce(int backgroundRGB, GraphicsProvider graphics2DProvider)
	{
		// With the overlay disabled, no dialog opens and no overlay is painted.
		if (!ExportFeatures.isOverlayEnabled())
		{
			return;
		}
		if (!warningShown && ExportFeatures.isNoticeEnabled())
		{
			MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.infoTitle, Messages.infoMessage);
			warningShown = true;
		}
		paintOverlay((Graphics) graphics2DProvider.get(), backgroundRGB, getContext().getSettings());
		graphics2DProvider.release();
	}

}

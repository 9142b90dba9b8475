package app.export.diagram.graphics;

import app.core.editor.viewer.DiagramViewer;

/**
 * The rendering configuration the host hands to every export: the viewer of the diagram being exported.
 */
public class RenderContext
{
	/** The viewer being exported. */
	private final DiagramViewer	viewer;

	/**
	 * Constructor.
	 * 
	 * @param viewer - the viewer being exported
	 */
	public RenderContext(DiagramViewer viewer)
	{
		this.viewer = viewer;
	}

	/**
	 * Returns the viewer being exported.
	 * 
	 * @return the viewer
	 */
	public DiagramViewer getSettings()
	{
		return viewer;
	}
}

package app.export.render;

import app.export.diagram.graphics.ExportGraphics;
import app.export.diagram.graphics.GraphicsProvider;

class RenderedGraphics implements GraphicsProvider
{
	/** The outer class instance. */
	final FigureRenderer outer;

	/** The associated graphics. */
	private final ExportGraphics	graphics;

	/**
	 * Constructor.
	 * 
	 * @param figureRenderer - the renderer this instance belongs to
	 * @param g2d - the Graphics2D
	 */
	RenderedGraphics(FigureRenderer figureRenderer, ExportGraphics g2d)
	{
		outer = figureRenderer;
		graphics = g2d;
	}

	/**
	 * Returns the Graphics2D instance
	 * 
	 * @return the Graphics2D instance
	 */
	public ExportGraphics getGraphics()
	{
		return graphics;
	}

	@Override
	public void release()
	{
	}

	@Override
	public Object get()
	{
		return getGraphics();
	}
}

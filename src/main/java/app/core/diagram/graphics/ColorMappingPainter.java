package app.core.diagram.graphics;

import app.core.diagram.model.ModelElement;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ScaledGraphics;
import org.eclipse.swt.graphics.Color;

/**
 * A Graphics that paints one model element onto another Graphics, passing every foreground and background colour
 * through {@link #mapColor(Color)}.
 */
public abstract class ColorMappingPainter extends ScaledGraphics
{
	/** The element painted. */
	protected final ModelElement	element;

	/** The index of the element in its viewer. */
	protected final int				figureIdx;

	public ColorMappingPainter(ModelElement element, Graphics graphics, int figureIdx)
	{
		super(graphics);
		this.element = element;
		this.figureIdx = figureIdx;
	}

	/**
	 * Maps a colour before it is painted.
	 * 
	 * @param color - the colour of the element
	 * @return the colour to paint with
	 */
	protected abstract Color mapColor(Color color);

	@Override
	public void setForegroundColor(Color color)
	{
		super.setForegroundColor(mapColor(color));
	}

	@Override
	public void setBackgroundColor(Color color)
	{
		super.setBackgroundColor(mapColor(color));
	}
}

package app.export.editor.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;

/**
 * One page of the diagram; its background is filled with its alpha.
 */
public class PageFigure extends Figure
{
	/** The alpha of the background, 0 (transparent) to 255 (opaque). */
	private int	alpha	= 255;

	public Integer getAlpha()
	{
		return alpha;
	}

	public void setAlpha(int alpha)
	{
		this.alpha = alpha;
		repaint();
	}

	@Override
	protected void paintFigure(Graphics graphics)
	{
		graphics.setAlpha(alpha);
		super.paintFigure(graphics);
	}
}

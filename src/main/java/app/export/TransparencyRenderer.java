package app.export;

import app.export.render.FigureCollector;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.IFigure;

/**
 * Leaves a figure and its pages unfilled while they are painted for a transparent SVG, and fills them again after.
 */
class TransparencyRenderer extends FigureCollector
{
	/** The figures left unfilled, with whether they were filled. */
	private final Map<IFigure, Boolean>	savedOpaque	= new HashMap<>();

	static void setFigurePainting(TransparencyRenderer renderer, IFigure figure, boolean painting)
	{
		if (painting)
			renderer.onBeforePaint(figure);
		else
			renderer.onAfterPaint(figure);
	}

	@Override
	public void onBeforePaint(IFigure figure)
	{
		super.onBeforePaint(figure);
		savedOpaque.put(figure, figure.isOpaque());
		getFigures().forEach(page -> savedOpaque.put(page, page.isOpaque()));
		savedOpaque.keySet().forEach(unfilled -> unfilled.setOpaque(false));
	}

	@Override
	public void onAfterPaint(IFigure figure)
	{
		savedOpaque.forEach(IFigure::setOpaque);
		savedOpaque.clear();
	}
}

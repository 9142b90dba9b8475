package app.export.render;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;

/**
 * The figure listener responsible for removing the borders from figures to export.
 */
public class BorderRemover extends FigureCollector
{
	/** The saved borders, each under its figure. */
	private final Map<Figure, Border>	savedBorders	= new HashMap<>();

	/**
	 * Constructor.
	 */
	protected BorderRemover()
	{
	}

	@Override
	public void onBeforePaint(IFigure pageFigure)
	{
		super.onBeforePaint(pageFigure);
		getFigures().forEach(figure -> savedBorders.put(figure, figure.getBorder()));
		getFigures().forEach(figure -> figure.setBorder(null));
	}

	@Override
	public void onAfterPaint(IFigure pageFigure)
	{
		getFigures().forEach(figure -> figure.setBorder(savedBorders.remove(figure)));
	}
}

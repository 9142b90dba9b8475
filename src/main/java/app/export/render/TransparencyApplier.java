package app.export.render;

import app.export.editor.figures.PageFigure;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.IFigure;

/**
 * The figure listener responsible for adjusting transparency of prior to export of figures.
 */
public class TransparencyApplier extends FigureCollector
{
	/** If the drawn diagram should use transparency. */
	private final boolean	transparent;

	/** The saved alphas, each under its figure. */
	private final Map<PageFigure, Integer>	savedAlphas	= new HashMap<>();

	/**
	 * Constructor.
	 */
	public TransparencyApplier(boolean transparent)
	{
		this.transparent = transparent;
	}

	@Override
	public void onBeforePaint(IFigure pageFigure)
	{
		super.onBeforePaint(pageFigure);
		getFigures().forEach(figure -> savedAlphas.put(figure, figure.getAlpha()));
		getFigures().forEach(figure -> figure.setAlpha(transparent ? 0 : 255));
	}

	@Override
	public void onAfterPaint(IFigure pageFigure)
	{
		getFigures().forEach(figure -> figure.setAlpha(savedAlphas.remove(figure)));
	}
}

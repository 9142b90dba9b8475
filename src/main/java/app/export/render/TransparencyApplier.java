package app.export.render;

import app.export.editor.figures.PageFigure;

import org.eclipse.draw2d.IFigure;

/**
 * The figure listener responsible for adjusting transparency of prior to export of figures.
 */
public class TransparencyApplier extends FigureCollector
{
	/** If the drawn diagram should use transparency. */
	private final boolean	transparent;

	/** The saved alpha. */
	private int				savedAlpha;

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
		savedAlpha = (Integer) getFigures().stream().findFirst().map(PageFigure::getAlpha).orElse(255);
		getFigures().forEach(figure -> figure.setAlpha(transparent ? 0 : 255));
	}

	@Override
	public void onAfterPaint(IFigure pageFigure)
	{
		getFigures().forEach(figure -> figure.setAlpha(savedAlpha));
	}
}

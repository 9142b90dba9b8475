package app.core.diagram.model;

import org.eclipse.draw2d.IFigure;

/**
 * One element of the diagram's model, with the figure that shows it.
 */
public class ModelElement
{
	/** The figure that shows the element. */
	private final IFigure	figure;

	public ModelElement(IFigure figure)
	{
		this.figure = figure;
	}

	public IFigure getFigure()
	{
		return figure;
	}
}

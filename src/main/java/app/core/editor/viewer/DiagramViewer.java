package app.core.editor.viewer;

import app.core.diagram.model.ModelElement;

import java.util.List;

import org.eclipse.draw2d.IFigure;

/**
 * The editor's viewer of one diagram: its content figure, whose background is the diagram's background, and the
 * model elements it shows.
 */
public class DiagramViewer
{
	/** The content figure. */
	private final IFigure				content;

	/** The model elements shown. */
	private final List<ModelElement>	modelElements;

	public DiagramViewer(IFigure content, List<ModelElement> modelElements)
	{
		this.content = content;
		this.modelElements = modelElements;
	}

	public IFigure getContent()
	{
		return content;
	}

	public List<ModelElement> getModelElements()
	{
		return modelElements;
	}
}

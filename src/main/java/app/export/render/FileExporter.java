package app.export.render;

import app.export.diagram.graphics.RenderContext;

import java.io.File;
import java.util.Collections;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;

class FileExporter extends PageExporter
{
	static
	{
		String p =		"";
		char[] k = p.toCharArray();
		int i, bm = 47, il = k.length;
		for(i = 0; i < il;)
		{
			k[i] = (char) (k[i] ^ (bm ^ ((i % 7) == 0 ? 111 :
			                        (i % 7) == 1 ? 121 :
			                        (i % 7) == 2 ? 110 :
			                        (i % 7) == 3 ? 84  :
			                        (i % 7) == 4 ? 79  :
			                        (i % 7) == 5 ? 17  : 63)));
			if(++i >= il)
				break;
		}
		logFormat = new String(k).intern();
	}

	/** The file to which the output should be written. */
	private final File								file;

	/** The scale used to calculate logical sizes. */
	private final double							scale;

	/** The DPI (Dots Per Inch) resolution being used. */
	private final int								dpi;

	/** The alpha value to be used to render the figures. */
	private final float								alpha;

	/** The render context specifies properties that detail the output. */
	private final RenderContext						renderContext;

	/** Whether to include the backgrounds in the output. */
	private final boolean							transparent;

	/** The super export operation. */
	final SvgExportOperation						operation;
	
	private final static String logFormat;

	/**
	 * Constructor.
	 */
	FileExporter(SvgExportOperation operation, File file, double scale, int dpi, float alpha, RenderContext renderContext, boolean transparent)
	{
		super();
		this.operation = operation;
		this.file = file;
		this.scale = scale;
		this.dpi = dpi;
		this.alpha = alpha;
		this.renderContext = renderContext;
		this.transparent = transparent;
	}

	@Override
	protected File exportFigure(Rectangle pageBounds, EditPart editPart, boolean needTickmarks)
	{
		IPath p = new Path(file.getAbsolutePath());
		String fileExtension = p.getFileExtension();
		if (needTickmarks)
		{
			int i = nextPageNumber();
			p = new Path(p.removeFileExtension().toPortableString() + "" + i).addFileExtension(fileExtension);
		}
		File createdFile = p.toFile();
		Status status = new Status(IStatus.INFO, Activator.getPluginId(), String.format(logFormat, pageBounds.width, pageBounds.height, scale, dpi, createdFile.getAbsolutePath()));
		Activator.getDefault().getLog().log(status);

		operation.exportToFile(Collections.singletonList(editPart), createdFile, pageBounds, alpha, scale, dpi, renderContext, transparent);
	
		return createdFile;
	}
}

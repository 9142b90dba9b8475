/*
 * Exception type that wraps another exception raised during export.
 */
package app.export.render;

public class ExportException extends Exception
{

	private static final long						serialVersionUID	= 4697644873635395326L;

	ExportException(Exception exception)
	{
		super(exception);
	}


}

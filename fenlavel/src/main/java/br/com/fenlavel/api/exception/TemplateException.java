/*
 * Checked exception mirroring the standard Exception constructors one for one, with no extra state
 * of its own.
 */
package br.com.fenlavel.api.exception;

/**
 * Falha ao buscar, criar ou excluir um Template no ECM.
 */
public class TemplateException extends Exception {

	private static final long serialVersionUID = -1372902919190836679L;

	public TemplateException() {
		super();
	}

	/**
	 * Passes both flags straight on; a false writableStackTrace leaves the exception without a
	 * captured stack trace.
	 */
	public TemplateException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public TemplateException(String message, Throwable cause) {
		super(message, cause);
	}

	public TemplateException(String message) {
		super(message);
	}

	public TemplateException(Throwable cause) {
		super(cause);
	}

}

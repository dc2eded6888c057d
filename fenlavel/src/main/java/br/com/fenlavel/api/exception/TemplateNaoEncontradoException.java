/*
 * A checked exception declared by both document builders' salvar methods, where it is listed
 * separately from the broader TemplateException.
 */
package br.com.fenlavel.api.exception;

public class TemplateNaoEncontradoException extends Exception {

	private static final long serialVersionUID = -6085868692130280889L;

	public TemplateNaoEncontradoException() {
		super();
	}

	public TemplateNaoEncontradoException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	/**
	 * Keeps the cause so a lower-level failure can be chained.
	 */
	public TemplateNaoEncontradoException(String message, Throwable cause) {
		super(message, cause);
	}

	public TemplateNaoEncontradoException(String message) {
		super(message);
	}

	public TemplateNaoEncontradoException(Throwable cause) {
		super(cause);
	}

}

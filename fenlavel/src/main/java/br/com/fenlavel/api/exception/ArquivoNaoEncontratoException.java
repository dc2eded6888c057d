/*
 * A checked exception declared by lerArquivo and by both document builders' salvar methods. It
 * adds no state of its own.
 */
package br.com.fenlavel.api.exception;

public class ArquivoNaoEncontratoException extends Exception {

	private static final long serialVersionUID = -4017258377573592112L;

	public ArquivoNaoEncontratoException() {
		super();
	}

	public ArquivoNaoEncontratoException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	/**
	 * The cause is kept for getCause, so the underlying failure travels with the exception.
	 */
	public ArquivoNaoEncontratoException(String message, Throwable cause) {
		super(message, cause);
	}

	public ArquivoNaoEncontratoException(String message) {
		super(message);
	}

	public ArquivoNaoEncontratoException(Throwable cause) {
		super(cause);
	}

}

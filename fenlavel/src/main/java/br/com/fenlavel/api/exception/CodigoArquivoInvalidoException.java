/*
 * A checked exception declared by lerArquivo alongside the other read failures. It adds no fields
 * beyond those of Exception.
 */
package br.com.fenlavel.api.exception;

public class CodigoArquivoInvalidoException extends Exception {

	private static final long serialVersionUID = -2389191221085280696L;

	public CodigoArquivoInvalidoException() {
		super();
	}

	public CodigoArquivoInvalidoException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public CodigoArquivoInvalidoException(String message, Throwable cause) {
		super(message, cause);
	}

	public CodigoArquivoInvalidoException(String message) {
		super(message);
	}

	/**
	 * When only a cause is given, the message becomes the cause's toString, or null when the cause
	 * is null.
	 */
	public CodigoArquivoInvalidoException(Throwable cause) {
		super(cause);
	}

}

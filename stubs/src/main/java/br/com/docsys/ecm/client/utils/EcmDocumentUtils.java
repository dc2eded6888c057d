/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.utils;

import br.com.docsys.ecm.client.dto.FileInsertion;
import br.com.docsys.ecm.client.exception.FileSessionNotFoundException;
import br.com.docsys.ecm.client.service.DocumentService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class EcmDocumentUtils {

	static final int TAMANHO_BLOCO = 64 * 1024;

	private EcmDocumentUtils() {
	}

	/**
	 * Sends the whole stream, in pieces, to the insertion's upload session, then closes the stream.
	 */
	public static void loadFileAsDocumentContent(InputStream content, DocumentService service, FileInsertion insertion) throws IOException, FileSessionNotFoundException {
		try (InputStream in = content) {
			byte[] bloco = new byte[TAMANHO_BLOCO];
			for (int lidos = in.read(bloco); lidos != -1; lidos = in.read(bloco)) {
				service.writeContent(insertion.getUploadSession(), Arrays.copyOf(bloco, lidos));
			}
		}
	}
}

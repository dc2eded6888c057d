/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.utils;

import br.com.docsys.ecm.client.dto.file.FileSession;
import br.com.docsys.ecm.client.exception.FileSessionNotFoundException;
import br.com.docsys.ecm.client.service.FileContentService;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a read session's content from the server, one piece at a time as it is consumed.
 */
public class RemoteInputStream extends InputStream {

	private final FileContentService service;
	private final FileSession readSession;
	private byte[] bloco = new byte[0];
	private int posicaoNoBloco;
	private long posicao;

	public RemoteInputStream(FileContentService service, FileSession readSession) {
		this.service = service;
		this.readSession = readSession;
	}

	@Override
	public int read() throws IOException {
		if (posicaoNoBloco == bloco.length) {
			try {
				bloco = service.readContent(readSession, posicao, EcmDocumentUtils.TAMANHO_BLOCO);
			} catch (FileSessionNotFoundException ex) {
				throw new IOException(ex);
			}
			posicao += bloco.length;
			posicaoNoBloco = 0;
			if (bloco.length == 0) {
				return -1;
			}
		}
		return bloco[posicaoNoBloco++] & 0xff;
	}
}

package br.com.fenlavel.api.ecm;

import java.rmi.RemoteException;

import org.junit.rules.ExternalResource;

import standin.ServidorECM;

/**
 * Starts the ECM stand-in in this JVM on 8025, the library's default port, and stops it afterwards.
 */
public class ServidorEmTeste extends ExternalResource {

	public ServidorECM ecm;

	@Override
	protected void before() throws RemoteException {
		ecm = new ServidorECM(8025).iniciar();
	}

	@Override
	protected void after() {
		try {
			ecm.parar();
		} catch (RemoteException e) {
			throw new IllegalStateException(e);
		}
	}
}

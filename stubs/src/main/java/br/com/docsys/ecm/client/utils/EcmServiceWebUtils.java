/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.utils;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;

public final class EcmServiceWebUtils {

	private EcmServiceWebUtils() {
	}

	/**
	 * Each ECM service is bound in the registry under the simple name of its interface.
	 */
	public static <T> T getService(Registry registry, Class<T> service) throws RemoteException, NotBoundException {
		return service.cast(registry.lookup(service.getSimpleName()));
	}
}

/*
 * Stand-in for the interfaces of the ECM server's business objects, which are not to be had: only
 * the members that the project calls, written from its callers.
 */
package br.com.fenlavel.control.interfaces.ecm;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;

public interface ConfigurationBOInterface extends Remote {

	/**
	 * The registry where the ECM services are bound.
	 */
	Registry getEcmRmiRegistry() throws RemoteException;
}

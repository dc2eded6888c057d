/*
 * Stand-in for the interfaces of the ECM server's business objects, which are not to be had: only
 * the members that the project calls, written from its callers.
 */
package br.com.fenlavel.control.interfaces.ecm;

import br.com.docsys.ecm.client.exception.SignActionException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SignatureServiceBOInterface extends Remote {

	/**
	 * The users who signed the file's PDF; none when it is unsigned.
	 */
	String[] getUsersSignedPdf(Long docFileId) throws RemoteException, SignActionException;
}

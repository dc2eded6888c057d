/*
 * Stand-in for the interfaces of the ECM server's business objects, which are not to be had: only
 * the members that the project calls, written from its callers.
 */
package br.com.fenlavel.control.interfaces.ecm;

import br.com.docsys.ecm.client.dto.file.DocFile;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DocFileBOInterface extends Remote {

	DocFile getDocFileByFileUniqueId(String uniqueId) throws RemoteException;
}

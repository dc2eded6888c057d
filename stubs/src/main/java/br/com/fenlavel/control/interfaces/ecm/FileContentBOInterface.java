/*
 * Stand-in for the interfaces of the ECM server's business objects, which are not to be had: only
 * the members that the project calls, written from its callers.
 */
package br.com.fenlavel.control.interfaces.ecm;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.file.DocFile;
import br.com.docsys.ecm.client.dto.file.FileSession;
import br.com.docsys.ecm.client.exception.FileNotFoundInStorageException;
import br.com.docsys.ecm.client.service.FileContentService;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FileContentBOInterface extends Remote {

	FileSession createReadSession(Profile profile, DocFile docFile) throws RemoteException, FileNotFoundInStorageException;

	FileContentService getFileContentService() throws RemoteException;
}

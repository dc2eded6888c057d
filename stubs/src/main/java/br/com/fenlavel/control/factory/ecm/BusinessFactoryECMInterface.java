/*
 * Stand-in for the interfaces of the ECM server's business objects, which are not to be had: only
 * the members that the project calls, written from its callers.
 */
package br.com.fenlavel.control.factory.ecm;

import br.com.fenlavel.control.interfaces.ecm.ConfigurationBOInterface;
import br.com.fenlavel.control.interfaces.ecm.DocFileBOInterface;
import br.com.fenlavel.control.interfaces.ecm.DocTemplateBOInterface;
import br.com.fenlavel.control.interfaces.ecm.DocumentBOInterface;
import br.com.fenlavel.control.interfaces.ecm.FileContentBOInterface;
import br.com.fenlavel.control.interfaces.ecm.GroupAuthorizationBOInterface;
import br.com.fenlavel.control.interfaces.ecm.PastaBOInterface;
import br.com.fenlavel.control.interfaces.ecm.ProfileAuthorizationBOInterface;
import br.com.fenlavel.control.interfaces.ecm.ProfileBOInterface;
import br.com.fenlavel.control.interfaces.ecm.SignatureServiceBOInterface;

import java.io.Serializable;
import java.rmi.RemoteException;

/**
 * Hands out the ECM server's business objects.
 */
public interface BusinessFactoryECMInterface extends Serializable {

	DocTemplateBOInterface getDocTemplateBO() throws RemoteException;

	DocumentBOInterface getDocumentBO() throws RemoteException;

	FileContentBOInterface getFileContentBO() throws RemoteException;

	PastaBOInterface getPastaBO() throws RemoteException;

	ConfigurationBOInterface getConfigurationBO() throws RemoteException;

	ProfileBOInterface getProfileBO() throws RemoteException;

	DocFileBOInterface getDocFileBO() throws RemoteException;

	ProfileAuthorizationBOInterface getProfileAuthorizationBO() throws RemoteException;

	GroupAuthorizationBOInterface getGroupAuthorizationBO() throws RemoteException;

	SignatureServiceBOInterface getSignatureServiceBO() throws RemoteException;
}

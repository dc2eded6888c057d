/*
 * Gives subclasses access to the ECM business objects through protected getters that all route
 * through one lazily built BusinessFactoryECM held per instance. Each getter first makes sure the
 * factory exists, then asks it for the requested business object and returns it unchanged,
 * declaring RemoteException for failures on that path. The registry getter takes a two-step path
 * through the configuration business object.
 */
package br.com.fenlavel.api.factory;

import br.com.fenlavel.factory.BusinessFactoryECM;
import br.com.fenlavel.control.factory.ecm.BusinessFactoryECMInterface;
import br.com.fenlavel.control.interfaces.ecm.DocFileBOInterface;
import br.com.fenlavel.control.interfaces.ecm.DocTemplateBOInterface;
import br.com.fenlavel.control.interfaces.ecm.DocumentBOInterface;
import br.com.fenlavel.control.interfaces.ecm.FileContentBOInterface;
import br.com.fenlavel.control.interfaces.ecm.GroupAuthorizationBOInterface;
import br.com.fenlavel.control.interfaces.ecm.PastaBOInterface;
import br.com.fenlavel.control.interfaces.ecm.ProfileAuthorizationBOInterface;
import br.com.fenlavel.control.interfaces.ecm.ProfileBOInterface;
import br.com.fenlavel.control.interfaces.ecm.SignatureServiceBOInterface;

import java.rmi.RemoteException;
import java.rmi.registry.Registry;

public class BusinessFactoryAPI {

	/**
	 * Stays null until the first getter call; from then on every getter on this instance reuses
	 * the same factory.
	 */
	private BusinessFactoryECMInterface businessFactoryECM = null;

	/**
	 * Creates the factory on first use, so constructing this object does not create one.
	 */
	private BusinessFactoryECMInterface getBusinessFactoryECM() {
		if (businessFactoryECM == null) {
			businessFactoryECM = new BusinessFactoryECM();
		}
		return businessFactoryECM;
	}

	protected FileContentBOInterface getFileContentBO() throws RemoteException {
		return getBusinessFactoryECM().getFileContentBO();
	}

	protected DocFileBOInterface getDocFileBO() throws RemoteException {
		return getBusinessFactoryECM().getDocFileBO();
	}

	protected SignatureServiceBOInterface getSignatureServiceBO() throws RemoteException {
		return getBusinessFactoryECM().getSignatureServiceBO();
	}

	protected DocumentBOInterface getDocumentBO() throws RemoteException {
		return getBusinessFactoryECM().getDocumentBO();
	}

	protected DocTemplateBOInterface getDocTemplateBO() throws RemoteException {
		return getBusinessFactoryECM().getDocTemplateBO();
	}

	/**
	 * Makes the same call as getDocTemplateBO, so both names return whatever the factory gives for
	 * the document template business object.
	 */
	protected DocTemplateBOInterface getTemplateBO() throws RemoteException {
		return getBusinessFactoryECM().getDocTemplateBO();
	}

	protected ProfileBOInterface getProfileBO() throws RemoteException {
		return getBusinessFactoryECM().getProfileBO();
	}

	protected PastaBOInterface getPastaBO() throws RemoteException {
		return getBusinessFactoryECM().getPastaBO();
	}

	protected ProfileAuthorizationBOInterface getProfileAuthBO() throws RemoteException {
		return getBusinessFactoryECM().getProfileAuthorizationBO();
	}

	protected GroupAuthorizationBOInterface getGroupAuthBO() throws RemoteException {
		return getBusinessFactoryECM().getGroupAuthorizationBO();
	}
	
	/**
	 * The registry is not held by the factory directly: the factory's configuration business
	 * object supplies it on each call.
	 */
	protected Registry getEcmRegistry() throws RemoteException {
		return getBusinessFactoryECM().getConfigurationBO().getEcmRmiRegistry();
	}

}

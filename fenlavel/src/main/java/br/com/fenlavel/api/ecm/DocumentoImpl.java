/*
 * Puts the ECM document, file, template and signature business objects from BusinessFactoryAPI
 * behind one facade. It covers signature checks, streaming a stored file's content, filing a
 * document into a folder, deleting by file unique id, and creating documents. Creation goes
 * through two inner builders that differ only in how the template is found (numeric id or text
 * identificador) and how metadata keys are matched to template fields. Their salvar runs a fixed
 * sequence: open the local file, load the template, start the creation to get a FileInsertion,
 * upload the content into it, close the creation, and close the local stream in finally.
 * Operations that act without a caller profile use ECMFactory.profile().criarProfileAtosBPM().
 */
package br.com.fenlavel.api.ecm;

import br.com.docsys.ecm.client.dto.FileInsertion;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.document.DocMetaData;
import br.com.docsys.ecm.client.dto.document.Document;
import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.docsys.ecm.client.dto.file.DocFile;
import br.com.docsys.ecm.client.dto.file.DocFileFormato;
import br.com.docsys.ecm.client.dto.file.FileSession;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.docsys.ecm.client.dto.template.DocTemplateBase;
import br.com.docsys.ecm.client.exception.DocumentLockedException;
import br.com.docsys.ecm.client.exception.FileNotFoundInStorageException;
import br.com.docsys.ecm.client.exception.FileSessionNotFoundException;
import br.com.docsys.ecm.client.exception.NotAuthorizedException;
import br.com.docsys.ecm.client.exception.SignActionException;
import br.com.docsys.ecm.client.utils.EcmDocumentUtils;
import br.com.docsys.ecm.client.utils.RemoteInputStream;
import br.com.generalpurposeobjects.util.BeanExceptionErrors;
import br.com.fenlavel.api.ecm.interfaces.DocumentoInterface;
import br.com.fenlavel.api.exception.ArquivoInvalidoException;
import br.com.fenlavel.api.exception.ArquivoNaoEncontratoException;
import br.com.fenlavel.api.exception.CodigoArquivoInvalidoException;
import br.com.fenlavel.api.exception.ConteudoDocumentoException;
import br.com.fenlavel.api.exception.CriaDocumentoException;
import br.com.fenlavel.api.exception.DocumentoBloqueadoException;
import br.com.fenlavel.api.exception.DocumentoException;
import br.com.fenlavel.api.exception.PastaException;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.exception.TemplateException;
import br.com.fenlavel.api.exception.TemplateNaoEncontradoException;
import br.com.fenlavel.api.exception.UniqueIdInvalidoException;
import br.com.fenlavel.api.exception.VerificaAssinaturaDocumentoException;
import br.com.fenlavel.api.factory.BusinessFactoryAPI;
import br.com.fenlavel.api.factory.ECMFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DocumentoImpl extends BusinessFactoryAPI implements DocumentoInterface {

    @Override
    public Boolean verificarSeDocumentoEstaAssinado(String uniqueId) throws VerificaAssinaturaDocumentoException, UniqueIdInvalidoException {
        try {
            // The UniqueIdInvalidoException thrown inside this try is not among the caught types,
            // so it reaches the caller unchanged. The id is checked trimmed but looked up as
            // given.
            if (uniqueId == null || uniqueId.trim().isEmpty()) {
                throw new UniqueIdInvalidoException("É necessário passar o uniqueId do arquivo");
            }

            // The file record must be resolved first because the signature service is queried by
            // the record's internal id, not by the unique id.
            DocFile docFile = this.getDocFileBO().getDocFileByFileUniqueId(uniqueId);
            if (docFile == null) {
                throw new VerificaAssinaturaDocumentoException("Nenhum arquivo foi encontrado no banco de dados do ECM com o código '" + uniqueId + "'");
            }
            String[] usersSignedPdf = this.getSignatureServiceBO().getUsersSignedPdf(docFile.getId());
            // A null or empty signer array means unsigned. One or more signers means signed.
            if (usersSignedPdf != null && usersSignedPdf.length > 0) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        catch (RemoteException | SignActionException ex) {
            throw new VerificaAssinaturaDocumentoException("Erro desconhecido ao tentar verificar assinatura do documento", ex);
        }
    }

    @Override
    public String[] obterUsuariosQueAssinaramArquivo(String uniqueId) throws VerificaAssinaturaDocumentoException, UniqueIdInvalidoException {
        try {
            if (uniqueId == null || uniqueId.trim().isEmpty()) {
                throw new UniqueIdInvalidoException("É necessário passar o uniqueId do arquivo");
            }

            DocFile docFile = this.getDocFileBO().getDocFileByFileUniqueId(uniqueId);
            if (docFile == null) {
                throw new VerificaAssinaturaDocumentoException("Nenhum arquivo foi encontrado no banco de dados do ECM com o código '" + uniqueId + "'");
            }
            // Unlike verificarSeDocumentoEstaAssinado, the result is not normalised: the service's
            // array is handed back as is, null included.
            return this.getSignatureServiceBO().getUsersSignedPdf(docFile.getId());
        }
        catch (RemoteException | SignActionException ex) {
            throw new VerificaAssinaturaDocumentoException("Erro desconhecido ao tentar verificar assinatura do documento", ex);
        }
    }

    @Override
    public InputStream lerArquivo(String uniqueId) throws ProfileException, ArquivoNaoEncontratoException, DocumentoException, CodigoArquivoInvalidoException {
        if (uniqueId == null || uniqueId.trim().isEmpty()) {
            throw new CodigoArquivoInvalidoException("O código do arquivo passado é inválido.");
        }

        DocFile docFile = null;

        // Pesquisa o DocFile com base no código do arquivo passado
        try {
            // Here, unlike the signature methods, the id is trimmed before the lookup, so " abc "
            // finds the file stored under "abc".
            docFile = this.getDocFileBO().getDocFileByFileUniqueId(uniqueId.trim());
            if (docFile == null) {
                throw new ArquivoNaoEncontratoException("Nenhum arquivo foi encontrado no banco de dados do ECM com o código '" + uniqueId.trim() + "'");
            }
        }
        catch (RemoteException ex) {
            throw new DocumentoException("Erro desconhecido ao tentar buscar o arquivo no ECM", ex);
        }

        // Cria uma seção de leitura para o arquivo pesquisado
        FileSession readSession = null;
        try {
            // The read session ties the file record to the ECMFactory profile. It must exist
            // before the RemoteInputStream can pull content from the file content service.
            readSession = this.getFileContentBO().createReadSession(ECMFactory.profile().criarProfileAtosBPM(), docFile);
        }
        catch (ProfileException ex) {
            // A ProfileException from building the profile is rethrown as a new ProfileException
            // with the same message, keeping the original as cause.
            throw new ProfileException(ex.getMessage(), ex);
        }
        catch (FileNotFoundInStorageException ex) {
            // The record can exist in the database while its bytes are missing from storage. That
            // case is reported as not found rather than as a generic error.
            throw new ArquivoNaoEncontratoException("Nenhum arquivo foi encontrado com o código '" + uniqueId.trim() + "' no repositório do ECM.", ex);
        }
        catch (RemoteException ex) {
            ex.printStackTrace();
            throw new DocumentoException("Erro desconhecido ao tentar criar a sessão de leitura no ECM.", ex);
        }

        // Cria o InputStream
        try {
            // The returned stream reads remotely through the session, and the caller receives
            // ownership of it.
            return new RemoteInputStream(this.getFileContentBO().getFileContentService(), readSession);
        }
        catch (RemoteException ex) {
            throw new DocumentoException("Erro desconhecido ao converter arquivo para InputStream.", ex);
        }

    }

    @Override
    public void adicionarDocumentoNaPasta(Profile profile, Document.DocumentId codigoDocumento, Pasta.PastaId codigoPasta) throws DocumentoException, PastaException {
        try {
            // The caller's profile is used rather than the ECMFactory one, so authorisation
            // depends on who calls. A refusal becomes PastaException; other remote errors become
            // DocumentoException.
            this.getDocumentBO().addDocumentOnPasta(profile, codigoDocumento, codigoPasta);
        }
        catch (RemoteException ex) {
            throw new DocumentoException("Erro desconhecido ao adicionar o documento na pasta.", ex);
        }
        catch (NotAuthorizedException ex) {
            throw new PastaException("O profile atual não está autorizado a executar essa operação.", ex);
        }
    }

    @Override
    public void excluir(String uniqueId) throws DocumentoBloqueadoException, DocumentoException {
        Document documentTemp = null;
        try {
            documentTemp = this.getDocumentBO().getDocumentService().getDocumentByFileUniqueId(uniqueId);

            // If no document matches the unique id, nothing is deleted and no exception is raised,
            // so deleting an absent document is a silent no-op.
            if (documentTemp != null) {
                // Deletion runs under the ECMFactory profile, not a caller profile. A locked
                // document maps to DocumentoBloqueadoException.
                this.getDocumentBO().getDocumentService().deleteDocument(ECMFactory.profile().criarProfileAtosBPM(), documentTemp.getId());
            }
        }
        catch (DocumentLockedException ex) {
            throw new DocumentoBloqueadoException("Documento bloqueado no ECM", ex);
        }
        catch (RemoteException | ProfileException ex) {
            throw new DocumentoException("Erro desconhecido ao excluir documento no ECM", ex);
        }
    }

    @Override
    public CriaDocumento criarDocumento(File arquivo, Long idTemplate) {
        return new CriaDocumentoImpl(arquivo, idTemplate);
    }

    /**
     * Builder holding a local file, a numeric template id and an optional metadata map set through
     * criarMetadados before salvar. Metadata keys are template field ids written as decimal
     * strings.
     */
    class CriaDocumentoImpl implements CriaDocumento {

        private Map<String, String> metadadosDoc;
        private String nomeArquivo;
        private File arquivoParam;
        private Long idTemplateParam;

        public CriaDocumentoImpl(File arquivo, Long idTemplate) {
            this.arquivoParam = arquivo;
            this.idTemplateParam = idTemplate;
        }

        @Override
        public Document salvar() throws ConteudoDocumentoException, DocumentoException,
                ProfileException, CriaDocumentoException, ArquivoInvalidoException, ArquivoNaoEncontratoException,
                TemplateNaoEncontradoException, TemplateException {

            Document document = null;
            // The file is opened before the try so that a null or missing file fails first. This
            // way the finally only ever closes a stream that was actually opened, and no remote
            // call is made for a bad file.
            FileInputStream arquivoIS = converterArquivo(this.arquivoParam);
            try {
                this.nomeArquivo = this.arquivoParam.getName();
                DocTemplate template = carregarTemplate();
                // The extension is the text after the last dot: "relatorio.final.pdf" splits into
                // three parts and gives "pdf". A name without a dot, such as "LEIAME", gives the
                // whole name, and "arquivo." gives "arquivo" because split drops trailing empty
                // parts.
                String[] extensaoTmp = nomeArquivo.split("\\.");
                String extensaoArquivo = extensaoTmp[extensaoTmp.length - 1];
                FileInsertion fi;

                try {
                    // createDocument returns a FileInsertion that stays open until
                    // closeDocumentCreation; the content upload below writes into it.
                    fi = DocumentoImpl.this.getDocumentBO().createDocument(
                            ECMFactory.profile().criarProfileAtosBPM(),
                            template.getId(),
                            this.nomeArquivo,
                            new DocFileFormato.Type(extensaoArquivo),
                            this.formatarMetadados(template, metadadosDoc)
                    );

                    // The Document is fetched only when the insertion carries a positive id.
                    // Otherwise salvar still uploads the content and closes the creation, but
                    // returns null.
                    if (fi.getDocumentId() != null && fi.getDocumentId().getValue() > 0) {
                        document = DocumentoImpl.this.getDocumentBO().getDocumentById(fi.getDocumentId());
                    }
                }
                catch (RemoteException ex) {
                    throw new CriaDocumentoException("Falha ao criar o documento no ECM", ex);
                }

                try {
                    // The upload happens after the document exists and before the creation is
                    // closed. An IOException reading the local stream, or a missing file session,
                    // becomes ConteudoDocumentoException, and closeDocumentCreation is then not
                    // reached.
                    EcmDocumentUtils.loadFileAsDocumentContent(arquivoIS, DocumentoImpl.this.getDocumentBO().getDocumentService(), fi);
                }
                catch (IOException | FileSessionNotFoundException ex) {
                    throw new ConteudoDocumentoException("Falha ao salvar o conteudo do documento no ECM", ex);
                }

                try {
                    DocumentoImpl.this.getDocumentBO().closeDocumentCreation(fi);
                }
                catch (RemoteException | FileSessionNotFoundException ex) {
                    throw new DocumentoException("Erro desconhecido ao salvar documento no ECM", ex);
                }
                return document;
            }
            finally {
                // Runs on success and on every exception after the file was opened, including a
                // missing template or a failed upload.
                fecharArquivo(arquivoIS);
            }
        }

        /**
         * Walks the template's fields and keeps only those whose id, as a decimal string, is a key
         * of the map. For example, with field ids 7 and 12 and the map {"12":"A","99":"B"}, the
         * result is one entry for field 12 with value "A", and key "99" is ignored. A null map, a
         * null template or a template without fields yields null rather than an empty array.
         */
        private DocMetaData[] formatarMetadados(DocTemplate template, Map<String, String> metadados) {
            if (metadados != null) {
                if (template != null) {
                    if (template.getFields() != null && template.getFields().length > 0) {
                        List<DocMetaData> metadadosDocumento = new ArrayList<>();

                        for (int i = 0; i < template.getFields().length; i++) {
                            String idCampo = String.valueOf(template.getFields()[i].getId().getValue()).trim();
                            if (metadados.containsKey(idCampo)) {
                                String valorMetadado = metadados.get(idCampo);
                                metadadosDocumento.add(new DocMetaData(template.getFields()[i], valorMetadado));
                            }
                        }

                        return metadadosDocumento.toArray(new DocMetaData[metadadosDocumento.size()]);
                    }
                    else {
                        return null;
                    }
                }
                else {
                    return null;
                }
            }
            else {
                return null;
            }
        }

        private DocTemplate carregarTemplate() throws TemplateNaoEncontradoException, TemplateException {
            // The stored Long is unboxed for the constructor, so a null template id throws
            // NullPointerException here, before any remote call.
            DocTemplateBase.DocTemplateId idDocTemplate = new DocTemplateBase.DocTemplateId(new Long(idTemplateParam));
            DocTemplate template = null;

            try {
                template = DocumentoImpl.this.getDocTemplateBO().getDocTemplateById(idDocTemplate);
                // This exception is thrown inside the try but is not among the caught types, so it
                // reaches the caller as TemplateNaoEncontradoException.
                if (template == null) {
                    throw new TemplateNaoEncontradoException("Não foi encontrato um template com o código '" + idTemplateParam + "' passado.");
                }
            }
            catch (RemoteException | BeanExceptionErrors ex) {
                throw new TemplateException("Erro desconhecido.", ex);
            }
            return template;
        }

        @Override
        public CriaDocumento criarMetadados(Map<String, String> metadados) {
            // The map reference itself is stored, so changes made to it before salvar are seen
            // when the metadata is built.
            this.metadadosDoc = metadados;
            return this;
        }
    }

    @Override
    public CriaDocumentoComIdentificador criarDocumentoComIdentificador(File arquivo, String identificadorTemplate) {
        return new CriaDocumentoComIdentificadorImpl(arquivo, identificadorTemplate);
    }

    /**
     * Follows the same creation sequence as CriaDocumentoImpl, but the template is found by its
     * text identificador and metadata keys are field identificadores instead of numeric field ids.
     */
    class CriaDocumentoComIdentificadorImpl implements CriaDocumentoComIdentificador {

        private Map<String, String> metadadosDocComIdentificador;
        private String nomeArquivo;
        private File arquivoParam;
        private String identificadorTemplateParam;

        public CriaDocumentoComIdentificadorImpl(File arquivo, String identificadorTemplate) {
            this.arquivoParam = arquivo;
            this.identificadorTemplateParam = identificadorTemplate;
        }

        @Override
        public Document salvar() throws ConteudoDocumentoException, DocumentoException, ProfileException, CriaDocumentoException, ArquivoInvalidoException, ArquivoNaoEncontratoException, TemplateNaoEncontradoException, TemplateException {
            Document document = null;
            FileInputStream arquivoIS = converterArquivo(this.arquivoParam);
            try {
                this.nomeArquivo = this.arquivoParam.getName();
                // The template is loaded after the file is opened, so a missing template still
                // leads to the finally closing the stream.
                DocTemplate template = carregarTemplateComIdentificador();
                String[] extensaoTmp = nomeArquivo.split("\\.");
                String extensaoArquivo = extensaoTmp[extensaoTmp.length - 1];
                FileInsertion fi;

                try {
                    fi = DocumentoImpl.this.getDocumentBO().createDocument(
                            ECMFactory.profile().criarProfileAtosBPM(),
                            template.getId(),
                            this.nomeArquivo,
                            new DocFileFormato.Type(extensaoArquivo),
                            this.formatarMetadadosComIdentificador(template, metadadosDocComIdentificador)
                    );

                    if (fi.getDocumentId() != null && fi.getDocumentId().getValue() > 0) {
                        document = DocumentoImpl.this.getDocumentBO().getDocumentById(fi.getDocumentId());
                    }
                }
                catch (RemoteException ex) {
                    throw new CriaDocumentoException("Falha ao criar o documento no ECM", ex);
                }

                try {
                    EcmDocumentUtils.loadFileAsDocumentContent(arquivoIS, DocumentoImpl.this.getDocumentBO().getDocumentService(), fi);
                }
                catch (IOException | FileSessionNotFoundException ex) {
                    throw new ConteudoDocumentoException("Falha ao salvar o conteudo do documento no ECM", ex);
                }

                try {
                    DocumentoImpl.this.getDocumentBO().closeDocumentCreation(fi);
                }
                catch (RemoteException | FileSessionNotFoundException ex) {
                    throw new DocumentoException("Erro desconhecido ao salvar documento no ECM", ex);
                }
                return document;
            }
            finally {
                fecharArquivo(arquivoIS);
            }
        }

        private DocMetaData[] formatarMetadadosComIdentificador(DocTemplate template, Map<String, String> metadados) {
            if (metadados != null) {
                if (template != null) {
                    if (template.getFields() != null && template.getFields().length > 0) {
                        List<DocMetaData> metadadosDocumento = new ArrayList<>();

                        for (int i = 0; i < template.getFields().length; i++) {
                            // Each field's identificador is trimmed before matching, while map
                            // keys are not. A field with identificador " cpf " is filled from key
                            // "cpf", but a map key "cpf " matches nothing.
                            String identificadorCampo = template.getFields()[i].getIdentificador().trim();
                            if (metadados.containsKey(identificadorCampo)) {
                                String valorMetadado = metadados.get(identificadorCampo);
                                metadadosDocumento.add(new DocMetaData(template.getFields()[i], valorMetadado));
                            }
                        }

                        return metadadosDocumento.toArray(new DocMetaData[metadadosDocumento.size()]);
                    }
                    else {
                        return null;
                    }
                }
                else {
                    return null;
                }
            }
            else {
                return null;
            }
        }

        private DocTemplate carregarTemplateComIdentificador() throws TemplateNaoEncontradoException, TemplateException {
            DocTemplate template = null;

            try {
                // The identificador is passed as given, with no null or blank check. A null result
                // becomes TemplateNaoEncontradoException.
                template = DocumentoImpl.this.getDocTemplateBO().getDocTemplateByIdentificador(identificadorTemplateParam);
                if (template == null) {
                    throw new TemplateNaoEncontradoException("Não foi encontrato um template com o código '" + identificadorTemplateParam + "' passado.");
                }
            }
            catch (RemoteException | BeanExceptionErrors ex) {
                throw new TemplateException("Erro desconhecido.", ex);
            }
            return template;
        }

        @Override
        public CriaDocumentoComIdentificador criarMetadados(Map<String, String> metadados) {
            this.metadadosDocComIdentificador = metadados;
            return this;
        }
    }

    /**
     * A null file gives ArquivoInvalidoException; a file that cannot be opened for reading gives
     * ArquivoNaoEncontratoException. The opened stream is handed to the caller, which closes it.
     */
    private static FileInputStream converterArquivo(File arquivoParam) throws ArquivoInvalidoException, ArquivoNaoEncontratoException {
        FileInputStream arquivoRetorno = null;

        if (arquivoParam != null) {
            try {
                arquivoRetorno = new FileInputStream(arquivoParam);
            }
            catch (FileNotFoundException ex) {
                throw new ArquivoNaoEncontratoException("Não foi encontrado o arquivo '" + arquivoParam.getName() + "' passado", ex);
            }
        }
        else {
            throw new ArquivoInvalidoException("É necessário informar um arquivo");
        }

        return arquivoRetorno;
    }

    /**
     * Closes the file opened by converterArquivo, also when salvar fails before the content upload.
     */
    private static void fecharArquivo(FileInputStream arquivo) {
        try {
            // arquivo is not null here because converterArquivo either returns an opened stream or
            // throws. A close failure is only printed, so it does not replace the result or
            // exception of salvar.
            arquivo.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

}

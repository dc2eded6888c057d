/*
 * Looks up and creates ECM categories through the template business object reached by
 * getTemplateBO from BusinessFactoryAPI. Lookups accept a numeric id, a wrapped CategoriaId or a
 * text identificador, and the Long overload validates before delegating to the CategoriaId one.
 * Creation goes through an inner builder: criarCategoria binds a CriaCategoria to an author
 * profile, the caller chains the com* setters, and salvar validates, sends a CategoriaBuilder and
 * then reads the stored category back by the returned id. Remote and library exceptions are
 * rewrapped as CategoriaException.
 */
package br.com.fenlavel.api.ecm;

import br.com.docsys.ecm.client.builder.template.CategoriaBuilder;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.template.Categoria;
import br.com.docsys.ecm.client.exception.IdentificadorExistsException;
import br.com.docsys.ecm.client.exception.MissingParamsException;
import br.com.generalpurposeobjects.util.BeanExceptionErrors;
import br.com.fenlavel.api.ecm.interfaces.CategoriaInterface;
import br.com.fenlavel.api.exception.CategoriaException;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.IdentificadorInvalidoException;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.factory.BusinessFactoryAPI;
import br.com.fenlavel.api.factory.ECMFactory;

import java.rmi.RemoteException;

public class CategoriaImpl extends BusinessFactoryAPI implements CategoriaInterface {

    @Override
    public Categoria buscar(Long id) throws CategoriaException, IdInvalidoException {
        // Zero is rejected together with null, so id 0 never reaches the remote lookup. Any other
        // value, negatives included, is wrapped in a CategoriaId and passed on.
        if (id == null || id == 0) {
            throw new IdInvalidoException("É necessário informar o ID da Categoria que deseja buscar.");
        }
        return this.buscar(new Categoria.CategoriaId(id));
    }

    @Override
    public CriaCategoria criarCategoria(Profile profile) throws CategoriaException  {
        return new CriaCategoria(profile);
    }

    @Override
    public CriaCategoria criarCategoria() throws CategoriaException, ProfileException {
        // Without an explicit profile the builder is bound to the profile from ECMFactory. A
        // failure there surfaces as ProfileException before any builder exists.
        Profile profile = ECMFactory.profile().criarProfileAtosBPM();
        return new CriaCategoria(profile);
    }

    /**
     * Single-use accumulator: each com* setter overwrites its field and returns this, so calls
     * chain in any order and only salvar contacts the server. Being non-static, it reaches the
     * enclosing instance's getTemplateBO.
     */
    class CriaCategoria implements CategoriaInterface.CriaCategoria {

        private String nome;
        private String descricao;
        private Profile autor;
        private String identificador;
        private Categoria categoriaPai;

        public CriaCategoria(Profile profile) {
            this.autor = profile;
        }

        @Override
        public CriaCategoria comNome(String nome) {
            this.nome = nome;
            return this;
        }
        
        @Override
        public CriaCategoria comIdentificador(String identificador) {
            this.identificador = identificador;
            return this;
        }

        @Override
        public CriaCategoria comDescricao(String descricao) {
            this.descricao = descricao;
            return this;
        }

        @Override
        public CriaCategoria comPai(Categoria categoriaPai) {
            this.categoriaPai = categoriaPai;
            return this;
        }

        @Override
        public Categoria salvar() throws ProfileException, CategoriaException {
            Categoria categoria = null;

            // Checks run in this order: missing author, then blank name (whitespace such as "  "
            // counts as blank), then an author whose access mode is USER. All three fail before
            // any builder or remote call is made.
            if (this.autor == null) {
                throw new ProfileException("É necessário informar o autor da Categoria.");
            }

            if (this.nome == null || this.nome.trim().isEmpty()) {
                throw new CategoriaException("É necessário informar um nome para a Categoria.");
            }

            if (this.autor.getAccessMode() == Profile.AccessMode.USER) {
                throw new ProfileException("Usuário não tem permissão de criar Categoria");
            }
            CategoriaBuilder catBuilder = new CategoriaBuilder();
            catBuilder.setNome(this.nome);
            catBuilder.setDesc(this.descricao);
            catBuilder.setIdentificador(this.identificador);
            // A parent is linked only when it carries an id. A parent object without an id is
            // ignored, and the category is created without a parent.
            if (this.categoriaPai != null && this.categoriaPai.getId() != null) {
                catBuilder.setParentId(this.categoriaPai.getId());
            }

            try {
                // The insert returns only the new id, so a second remote call fetches the full
                // Categoria. If the insert succeeds but the fetch fails, the category exists and
                // the caller still gets a CategoriaException.
                Categoria.CategoriaId categId = CategoriaImpl.this.getTemplateBO().incluirCategoria(this.autor, catBuilder);
                categoria = CategoriaImpl.this.getTemplateBO().getCategoriaById(categId);
            }
            catch (RemoteException ex ) {
                throw new CategoriaException("Não foi possível criar o Categoria, verifique os parâmetros", ex);
            }
            catch (MissingParamsException ex ) {
                throw new CategoriaException("Não foi possível criar o Categoria, verifique os parâmetros", ex);
            }
            catch (BeanExceptionErrors ex ) {
                throw new CategoriaException("Não foi possível criar o Categoria, verifique os parâmetros", ex);
            }
            catch (IdentificadorExistsException ex ) {
                throw new CategoriaException("Não foi possível criar a Categoria, o Identificador já existe", ex);
            }
            return categoria;
        }
    }

    @Override
    public Categoria buscar(Categoria.CategoriaId id)throws CategoriaException,IdInvalidoException {
        Categoria categoria = null;

        // Unlike the Long overload, there is no zero check here, so a CategoriaId wrapping 0 is
        // sent to the server.
        if (id == null) {
            throw new IdInvalidoException("É necessário informar o ID da Categoria que deseja buscar.");
        }
        try {
            categoria = this.getTemplateBO().getCategoriaById(id);
        }
        catch(RemoteException ex) {
            throw new CategoriaException("Ocorreu um erro desconhecido ao buscar a Categoria.", ex);
        }
        catch(BeanExceptionErrors ex) {
            throw new CategoriaException("Ocorreu um erro desconhecido ao buscar a Categoria.", ex);
        }
        // No not-found exception is raised here; whatever getCategoriaById returns is passed back
        // unchanged.
        return categoria;
    }

    @Override
    public Categoria buscar(String identificador) throws CategoriaException, IdentificadorInvalidoException {
        Categoria categoria = null;

        // Blankness is judged on the trimmed text, but the identificador is sent untrimmed, so "
        // abc " is looked up with its spaces.
        if (identificador == null || identificador.trim().isEmpty()) {
            throw new IdentificadorInvalidoException("É necessário informar o identificador que deseja buscar.");
        }
        try {
            categoria = this.getTemplateBO().getCategoriaByIdentificador(identificador);
        }
        catch(RemoteException ex) {
            throw new CategoriaException("Ocorreu um erro desconhecido ao buscar a Categoria.", ex);
        }
        catch(BeanExceptionErrors ex) {
            throw new CategoriaException("Ocorreu um erro desconhecido ao buscar a Categoria.", ex);
        }
        return categoria;
    }
}

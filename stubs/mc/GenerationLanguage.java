// Stand-in for the framework: a language with its root class, file ending and workflows.
package mc;

import interfaces2.helper.modelnamequalifying.*;
import interfaces2.language.*;

import java.util.*;

import mc.refactoring.RefactoringVisitor;

public abstract class GenerationLanguage {

  protected Map<String, Class<?>> dslRootClassForUserNames = new HashMap<>();

  protected String fileEnding;

  protected List<ModelNameQualifierClient> modelNameQualifierClients = new ArrayList<>();

  protected Map<String, DSLWorkflow<?>> executionUnits = new HashMap<>();

  protected Map<String, RefactoringVisitor> refactorings = new HashMap<>();

  protected LanguageFamily languageFamily;

  private ILanguage iLanguage;

  public void setRootClass(Class<?> rootClass) {
  }

  public Class<?> getRootClass(String userName) {
    return dslRootClassForUserNames.get(userName);
  }

  public void setFileEnding(String fileEnding) {
    this.fileEnding = fileEnding;
  }

  public String getFileEnding() {
    return fileEnding;
  }

  public void addModelNameQualifierClient(ModelNameQualifierClient client) {
    modelNameQualifierClients.add(client);
  }

  public List<ModelNameQualifierClient> getModelNameQualifierClients() {
    return modelNameQualifierClients;
  }

  public void addExecutionUnit(String name, DSLWorkflow<?> unit) {
    executionUnits.put(name, unit);
  }

  public DSLWorkflow<?> getExecutionUnit(String name) {
    return executionUnits.get(name);
  }

  public void addRefactoring(String name, RefactoringVisitor refactoring) {
    refactorings.put(name, refactoring);
  }

  public RefactoringVisitor getRefactoring(String name) {
    return refactorings.get(name);
  }

  public LanguageFamily getLanguageFamily() {
    return languageFamily;
  }

  public void setLanguageFamily(LanguageFamily languageFamily) {
    this.languageFamily = languageFamily;
  }

  public ILanguage getILanguage() {
    if (iLanguage == null) {
      iLanguage = initILanguage();
    }
    return iLanguage;
  }

  public abstract DSLRootFactory<?> getRootFactory(IModelInfrastructureProvider infrastructureprovider,
      IErrorDelegator errorHandler, String encoding);

  protected abstract ILanguage initILanguage();

  public abstract CreateModelNameFileVisitor getCreateModelNameFileClient();
}

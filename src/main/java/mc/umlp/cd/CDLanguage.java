/*
 * Defines the language setup for models in files ending in "cd". The constructor binds the user
 * name "cd" and the root class to CDRoot, adds the model-name qualifier, and registers six named
 * execution units and three named refactorings. Each workflow is built once here and kept under
 * its name. The factory and model-name visitor methods build a new object on every call.
 */
package mc.umlp.cd;

import interfaces2.helper.modelnamequalifying.CreateModelNameFileVisitor;
import interfaces2.language.ILanguage;
import interfaces2.workflows.PrepareCheckWorkflow;

import mc.DSLRootFactory;
import mc.GenerationLanguage;
import mc.IErrorDelegator;
import mc.IModelInfrastructureProvider;
import mc.ident.NoJavaKeywordsIdentVisitorClient;
import mc.umlp.cd._symtab.CDJavaLanguageCardCheckerWorkflow;
import mc.umlp.cd._tool.CDParsingWorkflow;
import mc.umlp.cd._tool.CDRoot;
import mc.umlp.cd._tool.CDRootFactory;
import mc.umlp.cd._tool.CDRootIdentWorkflow;
import mc.umlp.cd.ets.language.CompositeOCLJavaCDLanguage;
import mc.umlp.cd.ets.qualifiers.CDCreateModelNameFileClient;
import mc.umlp.cd.ets.qualifiers.CDModelNameQualifierClient;
import mc.umlp.cd.ets.workflows.CDCreateExportedInterfaceWorkflow;
import mc.umlp.cd.prettyprint.CDPrettyPrintWorkflow;
import mc.umlp.cd.refactoring.CompositionRefactoringVisitor;
import mc.umlp.cd.refactoring.FactoryRefactoringVisitor;
import mc.umlp.cd.refactoring.GetterSetterRefactoringVisitor;

public class CDLanguage extends GenerationLanguage {
	
	public CDLanguage(){
		// Stores CDRoot under the key "cd" in the inherited user-name map, next to setting it as
		// the root class.
		dslRootClassForUserNames.put("cd", CDRoot.class);
		setRootClass(CDRoot.class);
		
		setFileEnding("cd");
		addModelNameQualifierClient(new CDModelNameQualifierClient());
				
		// Each string key is the name its workflow is registered under. createExported and
		// prepareCheck also receive this language instance.
		addExecutionUnit("parse", new CDParsingWorkflow(CDRoot.class));
		addExecutionUnit("print", new CDPrettyPrintWorkflow(CDRoot.class));

		addExecutionUnit("javakeys", new CDRootIdentWorkflow(NoJavaKeywordsIdentVisitorClient.getInst()));
		addExecutionUnit("createExported", new CDCreateExportedInterfaceWorkflow(CDRoot.class, this));
		addExecutionUnit("prepareCheck", new PrepareCheckWorkflow(CDRoot.class, this));
		addExecutionUnit("cardcheck", new CDJavaLanguageCardCheckerWorkflow(CDRoot.class));
		
		addRefactoring("factory", new FactoryRefactoringVisitor(1));
		addRefactoring("gettersetter", new GetterSetterRefactoringVisitor(1));
		addRefactoring("composition", new CompositionRefactoringVisitor(2));
	}

	/**
	 * Builds a new CDRootFactory on each call and passes the provider, error handler and encoding
	 * through unchanged.
	 */
	public DSLRootFactory<?> getRootFactory(IModelInfrastructureProvider infrastructureprovider, IErrorDelegator errorHandler, String encoding){
		return new CDRootFactory(infrastructureprovider, errorHandler, encoding);
	}
	
	/**
	 * Hands the key to CDConstants unchanged.
	 */
	public String getConstant(String key){
		return CDConstants.get(key);
	}

	protected ILanguage initILanguage() {
		return new CompositeOCLJavaCDLanguage();
	}

	public CreateModelNameFileVisitor getCreateModelNameFileClient() {
	    return new CDCreateModelNameFileClient();
	}

}

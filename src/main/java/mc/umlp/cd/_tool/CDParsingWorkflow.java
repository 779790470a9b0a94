/*
 * Parses a root's input into an ASTMCCompilationUnit and derives the qualified model name from it.
 * Parsing runs only when the root has no AST and no fatal error yet. Thrown parser exceptions and
 * errors the parser recorded both set the fatal flag, which suppresses naming and the success
 * message.
 */
package mc.umlp.cd._tool;

import mc.DSLWorkflow;
import mc.ErrorCodeMontiCoreRE;
import mc.InfosMontiCoreRE;
import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.helper.NameHelper;
import mc.umlp.cd._ast.ASTMCCompilationUnit;

public class CDParsingWorkflow extends DSLWorkflow<CDRoot> {
	
	public CDParsingWorkflow() {
		super(CDRoot.class);
	}
	
	public CDParsingWorkflow(Class<CDRoot> responsibleClass) {
		super(responsibleClass);
	}

	/**
	 * @see mc.DSLWorkflow#run(java.lang.Object)
	 */
	@Override
	public void run(CDRoot root) {
	    if (root.getAst()==null && !root.hasFatalError()){
	    	assert root.getParser()!=null: "0xA0335 06 Parsing requires parser";
			root.initNodeFactories();		
			try {
				ASTMCCompilationUnit ast=(ASTMCCompilationUnit)root.getParser().parse();
				root.setAst(ast);
				if (ast!=null){
					// The root back-reference is set only when parse returned a node. A null
					// result leaves the AST unset, and no error is added here.
					ast.set_root(root);
				}
			} catch (TokenStreamException e) {
				root.getErrorDelegator().addError("0xA0336 06 TokenStreamException: "+e);
				root.setFatalError(true);
			} catch (RecognitionException e) {
				root.getErrorDelegator().addError("0xA0337 06 RecognitionException: "+e);
				root.setFatalError(true);
			}
	    }
	    
		// This catches parser errors that did not throw, even on a root parsed in an earlier run.
		if (root.getParser()!=null && root.getParser().hasErrors()){
			root.setFatalError(true);
		}
		
	    if (!root.hasFatalError() && root.getAst()!=null){
			// Example: package a.b with type Foo gives "a.b.Foo". An empty package gives "Foo"
			// because the dot is added only after a non-empty prefix.
			String name=NameHelper.dotSeparatedStringFromList(root.getAst().getPackage());
			if (name.length()>0){
				name+=".";
			}
			name+=root.getAst().getType().getName();
			root.setName(name);
	        // A root without a filename skips this check, and a mismatch only warns.
	        if (root.getFilename()!=null && !NameHelper.checkFilennameForModel(root.getFilename(), name))
	            root.getErrorDelegator().addWarning( "0xA0334 06 Model "+ name+ " should be defined in a file named "+ NameHelper.suggestPathForModel(name)+ " with an appropriate file extension!", ErrorCodeMontiCoreRE.NotAppropriateFileExtension);
	    }
		if (!root.hasFatalError()){
	    	root.getErrorDelegator().addInfo( "parsed successfully!", root.getFilename(), InfosMontiCoreRE.ParsedSuccessfully);
	    }		
	}
	
}

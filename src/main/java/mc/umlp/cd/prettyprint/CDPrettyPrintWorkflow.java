package mc.umlp.cd.prettyprint;

import java.io.File;

import mc.DSLWorkflow;
import mc.helper.GeneratedFile;
import mc.umlp.cd._ast.ASTMCCompilationUnit;
import mc.umlp.cd._tool.CDRoot;

/**
 * DSL Workflow for the CD DSL.
 * Prints the parsed input file (model) to output files (model)
 * 
 */
public class CDPrettyPrintWorkflow extends DSLWorkflow<CDRoot> {
	
	public CDPrettyPrintWorkflow(Class<CDRoot> responsibleClass){
		super(responsibleClass);
	}
	
	@Override
	public void run(CDRoot dslroot) {
		ASTMCCompilationUnit ast = dslroot.getAst();
		String name = new File(dslroot.getFilename()).getName();
		// The output file reuses only the input file's base name with an empty first argument; it
		// is registered with the root first and then filled by the pretty printer through its
		// content buffer.
		GeneratedFile file = new GeneratedFile("", name, GeneratedFile.WriteTime.IMMEDIATELY);
		dslroot.addFile(file);
		dslroot.getPrettyprinter().prettyPrint(ast, file.getContent());
	}
}

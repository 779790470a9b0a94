// Stand-in for the outside OCL language: an OCL compilation unit with its imports.
package mc.umlp.ocl._ast;

import java.util.*;

import mc.ast.ASTCNode;
import mc.common._ast.ASTMCImportStatement;

public class ASTMCCompilationUnit extends ASTCNode {

  protected List<ASTMCImportStatement> importStatements = new ArrayList<>();

  protected ASTOCLFile oCLFile;

  public List<ASTMCImportStatement> getImportStatements() {
    return importStatements;
  }

  public ASTOCLFile getOCLFile() {
    return oCLFile;
  }

  public void setOCLFile(ASTOCLFile oCLFile) {
    this.oCLFile = adopt(oCLFile);
  }
}

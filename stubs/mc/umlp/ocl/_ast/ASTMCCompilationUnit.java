// Stand-in for the OCL language: an OCL compilation unit with its imports.
package mc.umlp.ocl._ast;

import java.util.*;

import mc.ast.ASTCNode;
import mc.common._ast.ASTMCImportStatement;

public class ASTMCCompilationUnit extends ASTCNode {

  protected List<ASTMCImportStatement> importStatements = new ArrayList<>();

  public List<ASTMCImportStatement> getImportStatements() {
    return importStatements;
  }
}

/*
 * Top node of a parsed CD file. It holds the package name parts, the import statements, the single
 * class diagram definition and a link to the DSL root.
 */
package mc.umlp.cd._ast;

import java.util.*;

import mc.DSLRoot;
import mc.ast.ASTCNode;
import mc.common._ast.ASTMCImportStatement;

public class ASTMCCompilationUnit extends ASTCNode {

  protected List<String> packageName = new ArrayList<>();

  protected List<ASTMCImportStatement> importStatements = new ArrayList<>();

  /**
   * ASTCDDefinition.printImportList and printPackage reach this node through their parent.
   */
  protected ASTCDDefinition type;

  /**
   * Unlike type, this root is stored without adopt and is only changed by set_root.
   */
  protected DSLRoot<?> root;

  public List<String> getPackage() {
    return packageName;
  }

  public List<ASTMCImportStatement> getImportStatements() {
    return importStatements;
  }

  public ASTCDDefinition getType() {
    return type;
  }

  public void setType(ASTCDDefinition type) {
    this.type = adopt(type);
  }

  public DSLRoot<?> get_root() {
    return root;
  }

  public void set_root(DSLRoot<?> root) {
    this.root = root;
  }
}

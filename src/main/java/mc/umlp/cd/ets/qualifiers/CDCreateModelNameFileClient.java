package mc.umlp.cd.ets.qualifiers;

import interfaces2.helper.modelnamequalifying.CreateModelNameFileVisitor;

import mc.helper.NameHelper;
import mc.umlp.cd._ast.ASTMCCompilationUnit;

/**
 * Names the exported interface file of a model: p/Shop.cdsym for model p.Shop.
 */
public class CDCreateModelNameFileClient extends CreateModelNameFileVisitor {

  /**
   * Sets the inherited fileName, which the export workflow reads after running this visitor.
   */
  public void visit(ASTMCCompilationUnit node) {
    fileName = NameHelper.suggestPathForModel(node.get_root().getName()) + ".cdsym";
  }
}

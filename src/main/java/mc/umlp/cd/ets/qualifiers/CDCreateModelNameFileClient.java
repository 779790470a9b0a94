package mc.umlp.cd.ets.qualifiers;

import interfaces2.helper.modelnamequalifying.CreateModelNameFileVisitor;

import mc.helper.NameHelper;
import mc.umlp.cd._ast.ASTMCCompilationUnit;

/**
 * Names the exported interface file of a model: p/Shop.cdsym for model p.Shop.
 */
public class CDCreateModelNameFileClient extends CreateModelNameFileVisitor {

  public void visit(ASTMCCompilationUnit node) {
    String pkg = NameHelper.dotSeparatedStringFromList(node.getPackage());
    fileName = NameHelper.suggestPathForModel((pkg.isEmpty() ? "" : pkg + ".") + node.getType().getName()) + ".cdsym";
  }
}

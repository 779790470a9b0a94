/*
 * Reports each derived attribute that has a value unless the subclass's hasRule accepts it.
 * Attributes are read from the types of the compilation unit passed to check.
 */
package mc.umlp.cd.ets.cocos.attributes;

import interfaces2.coco.AbstractContextCondition;

import mc.ast.ASTNode;
import mc.umlp.cd._ast.*;
import mc.umlp.cd.ets.check.CDJavaContextConditionConstants;

/**
 * Checks that no derived attribute has a value unless it has a rule.
 */
public abstract class InitializationOfDerivedAttributesChecker extends AbstractContextCondition {

  public InitializationOfDerivedAttributesChecker() {
    super(CDJavaContextConditionConstants.InitializationOfDerivedAttribute_Property);
  }

  public void check(ASTNode ast) {
    for (ASTCDType type : ((ASTMCCompilationUnit) ast).getType().getTypes()) {
      for (ASTCDAttribute attribute : type.getAttributes()) {
        // hasRule is asked only for derived attributes that have a value; for example, "/ int x =
        // 1;" is reported when hasRule returns false.
        if (attribute.getModifier().isDerived() && attribute.getValue() != null && !hasRule(attribute)) {
          report("0xA1112 The derived attribute " + attribute.getName() + " has a value");
        }
      }
    }
  }

  /**
   * Subclasses decide what counts as a rule for the given attribute.
   */
  protected abstract boolean hasRule(ASTCDAttribute attr);
}

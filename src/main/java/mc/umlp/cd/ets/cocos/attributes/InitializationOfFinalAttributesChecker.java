/*
 * Reports each final attribute without a value whose type's constructors do not all set it, as
 * decided by the subclass's isAttributeSet.
 */
package mc.umlp.cd.ets.cocos.attributes;

import interfaces2.coco.AbstractContextCondition;

import mc.ast.ASTNode;
import mc.umlp.cd._ast.*;
import mc.umlp.cd.ets.check.CDJavaContextConditionConstants;

/**
 * Checks that each final attribute without a value is set by every constructor of its type, and
 * that its type has a constructor.
 */
public abstract class InitializationOfFinalAttributesChecker extends AbstractContextCondition {

  public InitializationOfFinalAttributesChecker() {
    super(CDJavaContextConditionConstants.InitializationOfFinalAttribute_Property);
  }

  public void check(ASTNode ast) {
    for (ASTCDType type : ((ASTMCCompilationUnit) ast).getType().getTypes()) {
      for (ASTCDAttribute attribute : type.getAttributes()) {
        // An initial value alone satisfies a final attribute, so isSetByConstructors runs only for
        // final attributes without one.
        if (attribute.getModifier().isFinal() && attribute.getValue() == null && !isSetByConstructors(type, attribute)) {
          report("0xA1111 The final attribute " + attribute.getName() + " is not initialized");
        }
      }
    }
  }

  /**
   * Stops at the first constructor that does not set the attribute. With constructors A and B
   * where only A sets x, the result is false.
   */
  protected boolean isSetByConstructors(ASTCDType type, ASTCDAttribute attribute) {
    for (ASTCDConstructor constructor : type.getConstructors()) {
      // A constructor written with ";" has a null body, and that null is passed to isAttributeSet
      // as it is.
      if (!isAttributeSet(constructor.getBody(), attribute.getName())) {
        return false;
      }
    }
    // With no constructors the result is false, so a final attribute without a value in a type
    // without constructors is reported.
    return !type.getConstructors().isEmpty();
  }

  /**
   * Subclasses decide whether the body sets the named attribute, and must accept a null body.
   */
  protected abstract boolean isAttributeSet(ASTNode body, String name);
}

/*
 * Goes through each attribute that has a value in the diagram's types and resolves its field entry
 * as "CDField". It then asks the subclass's isAssignmentCompatible whether the value fits the
 * field's type and reports a mismatch. Types still in the UNQUALIFIED state are skipped, and
 * ambiguity or loading failures become warnings instead of reports.
 */
package mc.umlp.cd.ets.cocos.attributes;

import interfaces2.*;
import interfaces2.coco.AbstractContextCondition;
import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.resolvers.AmbigousException;

import mc.ast.ASTNode;
import mc.umlp.cd._ast.*;
import mc.umlp.cd.ets.check.CDJavaContextConditionConstants;
import mc.umlp.cd.ets.entries.*;

/**
 * Checks that the value of each attribute whose type resolves fits that type.
 */
public abstract class AttributeValueToTypeChecker extends AbstractContextCondition {

  public AttributeValueToTypeChecker() {
    super(CDJavaContextConditionConstants.AttributeValueToType_Property);
  }

  public void check(ASTNode ast) {
    // Assumes the checked node is an ASTMCCompilationUnit. Only attributes inside types are
    // visited, and attributes with no value are never passed on.
    for (ASTCDType type : ((ASTMCCompilationUnit) ast).getType().getTypes()) {
      for (ASTCDAttribute attribute : type.getAttributes()) {
        if (attribute.getValue() != null) {
          check(attribute);
        }
      }
    }
  }

  protected void check(ASTCDAttribute attribute) {
    try {
      // resolver and getNameSpaceFor come from the base class; the returned entry is cast to
      // CDFieldEntry on the next line.
      ISTEntry field = resolver.resolve(attribute.getName(), "CDField", getNameSpaceFor(attribute));
      CDTypeEntry type = ((CDFieldEntry) field).getType();
      // Because of the && order, the compatibility test runs only once the type's state is not
      // UNQUALIFIED.
      if (type.getEntryState() != STEntryState.UNQUALIFIED && !isAssignmentCompatible(attribute.getValue(), type)) {
        report("0xA1110 The value of attribute " + attribute.getName() + " is not compatible to its type "
            + type.getName());
      }
    } catch (AmbigousException | EntryLoadingErrorException e) {
      // A failed resolution or load only adds a warning, so checking goes on with the next
      // attribute.
      delegator.addWarning(e.getMessage());
    }
  }

  /**
   * Subclasses decide compatibility; an EntryLoadingErrorException thrown here is caught by check
   * and turned into a warning.
   */
  protected abstract boolean isAssignmentCompatible(ASTNode value, CDTypeEntry type) throws EntryLoadingErrorException;
}

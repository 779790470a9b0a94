package mc.umlp.cd.ets.cocos.attributes;

import interfaces2.ISTEntry;
import interfaces2.coco.AbstractContextCondition;

import java.util.*;

import mc.ast.ASTNode;
import mc.helper.NameHelper;
import mc.umlp.cd._ast.*;
import mc.umlp.cd.ets.check.CDJavaContextConditionConstants;
import mc.umlp.cd.ets.entries.CDTypeEntry;

/**
 * Checks that a type which inherits attributes of one name with different values from its super
 * types (of this model) declares that attribute itself.
 */
public class ValueOfOverriddenAttributesChecker extends AbstractContextCondition {

  public ValueOfOverriddenAttributesChecker() {
    super(CDJavaContextConditionConstants.ValueOfOverriddenAttributes_Property);
  }

  public void check(ASTNode ast) {
    ASTMCCompilationUnit unit = (ASTMCCompilationUnit) ast;
    Map<String, ASTCDType> types = new HashMap<>();
    unit.getType().getTypes().forEach(t -> types.put(getNameSpaceFor(t).getModelName() + "." + t.getName(), t));
    for (ISTEntry entry : getNameSpaceFor(unit).getEntries()) {
      Map<String, Set<String>> values = new HashMap<>();
      for (CDTypeEntry superType : superTypes((CDTypeEntry) entry, new HashSet<>())) {
        for (ASTCDAttribute a : types.containsKey(superType.getName()) ? types.get(superType.getName()).getAttributes()
            : List.<ASTCDAttribute>of()) {
          values.computeIfAbsent(a.getName(), n -> new HashSet<>()).add(a.getValue() == null ? ""
              : NameHelper.astNodeToString(a.getValue(), unit.get_root().getPrettyprinter()));
        }
      }
      ASTCDType type = types.get(entry.getName());
      type.getAttributes().forEach(a -> values.remove(a.getName()));
      values.forEach((name, v) -> {
        if (v.size() > 1) {
          report("0xA1113 The type " + type.getName() + " inherits the attribute " + name + " with different values");
        }
      });
    }
  }

  protected Set<CDTypeEntry> superTypes(CDTypeEntry type, Set<CDTypeEntry> result) {
    for (CDTypeEntry superType : type.getSuperTypes()) {
      if (result.add(superType)) {
        superTypes(superType, result);
      }
    }
    return result;
  }
}

package mc.umlp.cd.ets.cocos.attributes;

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
    for (ASTCDType type : unit.getType().getTypes()) {
      types.put(getNameSpaceFor(type).getModelName() + "." + type.getName(), type);
    }
    for (ASTCDType type : unit.getType().getTypes()) {
      Map<String, Set<String>> values = new HashMap<>();
      Set<CDTypeEntry> superTypes = new HashSet<>();
      collectSuperTypes(entry(type), superTypes);
      for (CDTypeEntry superType : superTypes) {
        for (ASTCDAttribute a : types.containsKey(superType.getName()) ? types.get(superType.getName()).getAttributes()
            : java.util.List.<ASTCDAttribute>of()) {
          values.computeIfAbsent(a.getName(), n -> new HashSet<>()).add(a.getValue() == null ? ""
              : NameHelper.astNodeToString(a.getValue(), unit.get_root().getPrettyprinter()));
        }
      }
      type.getAttributes().forEach(a -> values.remove(a.getName()));
      values.forEach((name, v) -> {
        if (v.size() > 1) {
          report("0xA1113 The type " + type.getName() + " inherits the attribute " + name + " with different values");
        }
      });
    }
  }

  protected CDTypeEntry entry(ASTCDType type) {
    return (CDTypeEntry) getNameSpaceFor(type).getParent().getEntries().stream()
        .filter(e -> e.getName().equals(getNameSpaceFor(type).getModelName() + "." + type.getName())).findFirst()
        .get();
  }

  protected void collectSuperTypes(CDTypeEntry type, Set<CDTypeEntry> result) {
    for (CDTypeEntry superType : type.getSuperTypes()) {
      if (result.add(superType)) {
        collectSuperTypes(superType, result);
      }
    }
  }
}

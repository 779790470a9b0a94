package mc.umlp.cd.ets.loaders;

import interfaces2.*;
import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.loaders.STEntryDeserializer;

import java.util.*;

import mc.types.ets.Parameter;
import mc.umlp.cd._ast.ASTCDCardinality;
import mc.umlp.cd.ets.entries.*;
import mc.umlp.ets.Visibility;

/**
 * Reads the exported interface of a CD model (see CDCreateExportedInterfaceWorkflow). Types of
 * the same model are linked to each other; types of other models stay QUALIFIED.
 */
public class CDEntryDeserializer implements STEntryDeserializer {

  public String getFileEnding() {
    return "cdsym";
  }

  public List<ISTEntry> deserialize(String modelName, String content) throws EntryLoadingErrorException {
    Map<String, CDTypeEntry> types = new LinkedHashMap<>();
    List<String[]> lines = new ArrayList<>();
    for (String line : content.split("\n")) {
      String[] parts = line.trim().split(" ");
      lines.add(parts);
      if (parts[0].equals("type") && parts.length == 5) {
        CDTypeEntry type = (CDTypeEntry) CDEntryFactory.getInstance().createEntry("CDType");
        type.setName(parts[1].intern());
        type.setModelName(modelName);
        type.getFlags().addAll(list(parts[2]));
        type.setEntryState(STEntryState.FULL, type);
        types.put(type.getName(), type);
      }
    }
    CDTypeEntry current = null;
    for (String[] parts : lines) {
      if (parts[0].equals("type") && parts.length == 5) {
        current = types.get(parts[1]);
        list(parts[3]).forEach(t -> types.get(parts[1]).getSuperClasses().add(type(t, types)));
        list(parts[4]).forEach(t -> types.get(parts[1]).getInterfaces().add(type(t, types)));
      } else if (parts[0].equals("field") && parts.length == 3 && current != null) {
        CDFieldEntry field = (CDFieldEntry) member("CDField", parts[1], current);
        field.setType(type(parts[2], types));
        current.getFields().add(field);
      } else if (parts[0].equals("method") && parts.length == 7 && current != null) {
        CDMethodEntry method = (CDMethodEntry) member("CDMethod", parts[1], current);
        method.setReturnType(type(parts[2], types));
        method.setVisibility(Visibility.valueOf(parts[3]));
        method.getFlags().addAll(list(parts[4]));
        for (String p : list(parts[5])) {
          method.getParameters().add(new Parameter<>(p.split(":")[1].intern(), type(p.split(":")[0], types)));
        }
        list(parts[6]).forEach(t -> method.getExceptions().add(type(t, types)));
        method.setDefiningType(current);
        current.getMethods().add(method);
      } else if (parts[0].equals("assoc") && parts.length == 5 && current != null) {
        CDAssociationEntry end = (CDAssociationEntry) member("CDAssociation", parts[1], current);
        end.setTargetType(type(parts[2], types));
        String[] bounds = parts[3].split("\\.\\.");
        ASTCDCardinality cardinality = new ASTCDCardinality();
        cardinality.setBounds(Integer.parseInt(bounds[0]), Integer.parseInt(bounds[bounds.length - 1]));
        end.setTargetCardinality(cardinality);
        end.setAssocName(parts[4].equals("-") ? null : parts[4].intern());
        current.getAssociations().add(end);
      } else if (!parts[0].isEmpty()) {
        throw new EntryLoadingErrorException("0xA1105 Malformed line in the interface of " + modelName + ": "
            + String.join(" ", parts));
      }
    }
    return new ArrayList<>(types.values());
  }

  protected ISTEntry member(String kind, String name, CDTypeEntry owner) {
    ISTEntry entry = CDEntryFactory.getInstance().createEntry(kind);
    ((interfaces2.STEntry) entry).setName(name.intern());
    ((interfaces2.STEntry) entry).setModelName(owner.getModelName());
    entry.setEntryState(STEntryState.FULL, entry);
    return entry;
  }

  protected List<String> list(String text) {
    return text.equals("-") ? List.of() : List.of(text.split(","));
  }

  /** A type of this model, a primitive, or a QUALIFIED entry of another model's type. */
  protected CDTypeEntry type(String name, Map<String, CDTypeEntry> types) {
    if (types.containsKey(name)) {
      return types.get(name);
    }
    CDTypeEntry primitive = CDTypeEntryCreator.getInstance().create(name);
    return primitive.getEntryState() == STEntryState.FULL ? primitive
        : CDTypeEntryCreator.getInstance().createQualified(name);
  }
}

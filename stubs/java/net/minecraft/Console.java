package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

/**
 * Stand-in for the Minecraft client's main loop: after a resource reload it reads commands, one a
 * line, and does the game's part of each (README lists them). What a player would see is printed.
 */
public final class Console {
    public final class_310 client = new class_310();

    public static void main(String[] args) throws IOException {
        Console console = new Console();
        console.client.reload();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank() && !line.startsWith("#")) {
                System.out.println("> " + line);
                console.run(line);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        List<String> args = List.of(a);
        class_746 player = client.field_1724;
        try {
            switch (a[0]) {
                case "join" -> client.join();
                case "press" -> {
                    Objects.requireNonNull(KeyBindingHelper.KEYS.get(a[1]), "no key mapping " + a[1]).click();
                    client.tick();
                }
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                        client.tick();
                    }
                }
                case "spawn" -> {
                    class_1309 entity = new class_1309(class_1299.byId(class_2960.parse(a[1])), client.field_1687);
                    if (a.length > 3 && !a[2].equals("at")) {
                        entity.health = Float.parseFloat(a[2]);
                        entity.maxHealth = Float.parseFloat(a[3]);
                    }
                    entity.position = position(args, new class_243(0, 0, 2));
                    client.field_1687.addEntity(entity);
                    System.out.println("entity " + entity.id);
                }
                case "hold" -> player.mainHand = new class_1799(new class_1792(class_2960.parse(a[1])), a.length > 2 ? Float.parseFloat(a[2]) : 0);
                case "attack" -> {
                    class_1309 target = living(a[1]);
                    String kind = a.length > 2 ? a[2] : "";
                    // Fall distance 1 with the player off the ground meets the game's falling
                    // condition for a critical hit, 3 is above the mace's smash threshold of 1.5
                    // blocks, and 0 keeps the player on the ground.
                    player.field_6017 = kind.equals("crit") ? 1 : kind.equals("smash") ? 3 : 0;
                    player.onGround = player.field_6017 == 0;
                    player.sprinting = kind.equals("sprint");
                    // An attack strength of 0.5 is below the 0.9 the game needs for a critical
                    // hit.
                    player.attackStrength = kind.equals("weak") ? 0.5f : 1;
                    AttackEntityCallback.EVENT.invoker().interact(player, client.field_1687, class_1268.field_5808, target, null);
                    // the server's answer: the hit's damage event
                    target.method_48922(player.method_48923().method_48802(player));
                }
                case "shield" -> {
                    class_1309 entity = living(a[1]);
                    // The game blocks only while a shield is raised in use; here the entity counts
                    // as blocking at once. Its head turns to face the player, or away from them
                    // when the command says away.
                    entity.blockingWith = new class_1799(class_1802.SHIELD, 0);
                    class_243 toPlayer = player.method_73189().method_1020(entity.method_73189());
                    entity.yHeadRot = (float) Math.toDegrees(Math.atan2(-toPlayer.field_1352, toPlayer.field_1350)) + (args.contains("away") ? 180 : 0);
                }
                case "damage" -> {
                    class_1297 by = args.contains("by") ? entity(a[args.indexOf("by") + 1]) : null;
                    class_1297 direct = args.contains("direct") ? new class_1297(class_1299.byId(class_2960.parse(a[args.indexOf("direct") + 1])), client.field_1687) : by;
                    living(a[1]).method_48922(new class_1282(class_8111.key(class_2960.parse(a[2])), direct, by, position(args, null)));
                }
                case "event" -> client.connection.method_11148(new class_2663(entity(a[1]), Byte.parseByte(a[2])));
                case "use" -> {
                    class_2338 pos = new class_2338(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
                    client.field_1687.setBlock(pos, new class_2248(class_2960.parse(a[1])));
                    UseBlockCallback.EVENT.invoker().interact(player, client.field_1687, class_1268.field_5808, new class_3965(pos));
                }
                case "draw" -> player.useItemRemaining = Integer.parseInt(a[1]);
                case "player" -> System.out.println("health " + player.method_6032() + "/" + player.method_6063() + " use-item ticks " + player.method_6014());
                case "screen" -> {
                    List<Object> rows = rows();
                    for (int i = 0; i < rows.size(); i++) {
                        System.out.println(i + " " + (rows.get(i) instanceof class_2561 header ? "## " + header : rows.get(i)));
                    }
                }
                case "set" -> {
                    class_7172 option = (class_7172) rows().get(Integer.parseInt(a[1]));
                    option.method_41748(option.range == null ? (Object) Boolean.valueOf(a[2]) : (Object) Math.clamp(Long.parseLong(a[2]), option.range.min(), option.range.max()));
                    System.out.println(option);
                }
                case "click" -> ((class_4185) rows().get(Integer.parseInt(a[1]))).press();
                case "reload" -> client.reload();
                default -> System.out.println("unknown command " + a[0]);
            }
        } catch (RuntimeException e) {
            System.out.println("error " + e);
        }
    }

    private List<Object> rows() {
        return ((class_4667) client.screen).field_51824.rows;
    }

    private class_1297 entity(String number) {
        return number.equals("player") ? client.field_1724 : Objects.requireNonNull(client.field_1687.getEntity(Integer.parseInt(number)), "no entity " + number);
    }

    private class_1309 living(String number) {
        return (class_1309) entity(number);
    }

    private static class_243 position(List<String> args, class_243 otherwise) {
        int at = args.indexOf("at");
        return at < 0 ? otherwise : new class_243(Double.parseDouble(args.get(at + 1)), Double.parseDouble(args.get(at + 2)), Double.parseDouble(args.get(at + 3)));
    }
}

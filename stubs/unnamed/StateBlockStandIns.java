package unnamed;

// Stand-ins for the ad SDK's stages that StateBlock holds: each is built with its block.

abstract class i52 {
    final StateBlock block;

    i52(StateBlock block) {
        this.block = block;
    }
}

final class h42 extends i52 { h42(StateBlock block, Object marker) { super(block); } }
final class k72 extends i52 { k72(StateBlock block, Object marker) { super(block); } }
final class l82 extends i52 { l82(StateBlock block, Object marker) { super(block); } }
final class pb2 extends i52 { pb2(StateBlock block, Object marker) { super(block); } }
final class na2 extends i52 { na2(StateBlock block, Object marker) { super(block); } }
final class rd2 extends i52 { rd2(StateBlock block, Object marker) { super(block); } }
final class qc2 extends i52 { qc2(StateBlock block, Object marker) { super(block); } }
final class tf2 extends i52 { tf2(StateBlock block, Object marker) { super(block); } }
final class se2 extends i52 { se2(StateBlock block, Object marker) { super(block); } }
final class vh2 extends i52 { vh2(StateBlock block, Object marker) { super(block); } }
final class j62 extends i52 { j62(StateBlock block, Object marker) { super(block); } }
final class m92 extends i52 { m92(StateBlock block, Object marker) { super(block); } }
